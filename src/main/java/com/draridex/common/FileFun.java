/*
 * Reads a text file into a list of lines and writes a list back, one line per element, either
 * replacing the file or appending to it. FileReader and FileWriter are used, so the platform
 * default charset applies. Errors are printed and signalled through the return value rather than
 * thrown. main runs r1 and r2 as a manual check against a fixed path.
 */
package com.draridex.common;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**  读取或写入文件(文本文件) */
public class FileFun {
    
    /** 按行读取文本文件，返回 List<String>；文件不存在或读取出错时返回已读到的内容 */
    public static List<String> getListFromFile(String pathname) {
        List<String> list = new ArrayList<String>();
        BufferedReader bufferedReader = null;
        try {
            File file = new File(pathname);
            if(file.isFile() && file.exists()){ //判断文件是否存在
                FileReader read = new FileReader(file);
                bufferedReader = new BufferedReader(read);
                String lineTxt = null;
                // readLine strips the line terminator, so the text "a\r\nb" gives two elements,
                // "a" and "b", and a trailing newline adds no empty element.
                while((lineTxt = bufferedReader.readLine()) != null){
                    list.add(lineTxt);
                }
                bufferedReader.close();
                read.close();
            }else{
                System.out.println("找不到指定的文件");
            }
        } catch (Exception e) {
            System.out.println("读取文件内容出错");
            e.printStackTrace();
        } finally {
            try {
                // Also reached after the explicit close above; closing an already closed reader
                // has no effect.
                if (bufferedReader != null) bufferedReader.close();
            } catch (IOException e) {
            }
        }
        return list;
    }

    /** 写入List<String>：<br>
     * 使用 saveListToFile 时，新文本的覆盖原文本；<br>
     * 使用 appendListToFile 时，新文本的追加到原文本末尾。
     */
    private static boolean writeListToFile(List<String> list, String pathname, boolean append) {
        BufferedWriter bw = null;
        boolean vIsOK = true;
        try {        	
            File file = new File(pathname); //要写入的文件路径
            if(!file.exists()){
                file.createNewFile();//不存在则创建
            }
            FileWriter fw = new FileWriter(file,append);//第二个参数为true，写入的数据将放在文件尾部；为false，覆盖原文件
            bw = new BufferedWriter(fw);
            for (String items : list) {
                // Each element gets "\r\n" whatever the platform, so two elements write four
                // line-break characters; an empty list writes nothing, but in overwrite mode the
                // file is still emptied.
                bw.write(items + "\r\n");
            }
            bw.close();
        } catch (IOException e) {
            vIsOK = false;
            e.printStackTrace();
        } finally {
            try {
                if (bw != null) bw.close();
            } catch (IOException e) {
            }
        }
        // false only when an IOException occurred, in which case the file may be partly written.
        return vIsOK;
    }

    /** 写入List<String>：<br>
     * saveListToFile ：新文本的覆盖原文本；<br>
     * appendListToFile：新文本的追加到原文本末尾。
     */
    public static boolean saveListToFile(List<String> list, String pathname) {		
		return writeListToFile(list, pathname, false);
	}

    /** 写入List<String>：<br>
     * saveListToFile ：新文本的覆盖原文本；<br>
     * appendListToFile：新文本的追加到原文本末尾。
     */
	public static boolean appendListToFile(List<String> list, String pathname) {		
		return writeListToFile(list, pathname, true);
	}

	/**
	 * Appends one message as a single line.
	 */
	public static boolean appendListToFile(String message, String pathname) {
		List<String> list = new ArrayList<String>();
		list.add(message);
		return appendListToFile(list, pathname);
	}

	
	private static String pathname = "D:/test.txt";

    
	public static void main(String[] args) {//作为程序入口测试用例
		r1();
		r2();
	}

	public static void r1() { // 使用与调用方法
		List<String> list = FileFun.getListFromFile(pathname);
		for (String items : list) {
			System.out.println(items);
		}
	}

	public static void r2() {//使用与调用方法
		List<String> list = FileFun.getListFromFile(pathname);
		// Replaces the first line; a missing or empty file gives an empty list, on which remove(0)
		// throws IndexOutOfBoundsException.
		list.remove(0);
		list.add(0, "写数据");
		// Prints the new lines only when the save succeeded.
		if (FileFun.saveListToFile(list, pathname)) {
			for (String items : list) {
				System.out.println(items);
			}
		}
	}

}
