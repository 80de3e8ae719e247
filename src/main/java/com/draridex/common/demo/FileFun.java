/*
 * Reads a text file into a list of lines and writes or appends a list of strings back as
 * CRLF-terminated lines. main reads a fixed path and prints it, then replaces the first line and
 * rewrites the file. Reading and writing report failures by printing, not by throwing: the reader
 * gives an empty or partial list, and the writers return false.
 */
package com.draridex.common.demo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileFun {

    //1-1 读取txt文件到List
    public static List<String> getListFromFile(String pathname) {
        List<String> list = new ArrayList<String>();
        BufferedReader bufferedReader = null;
        try{
            File file=new File(pathname);
            // When the path is missing or names a directory, only the message is printed and an
            // empty list is returned.
            if (file.isFile() && file.exists()) {
                FileReader read = new FileReader(file);
                bufferedReader = new BufferedReader(read);
                String lineTxt=null;
                // readLine strips the line terminator, so each element holds only the line's text,
                // and a final newline adds no empty element.
                while ((lineTxt = bufferedReader.readLine()) != null) {//逐行读取
                    list.add(lineTxt);
                }
                bufferedReader.close();
                read.close();
            } else {
                System.out.println("找不到指定的文件");
            }
        }catch (Exception e) {
            System.out.println("读取文件内容出错");
            e.printStackTrace();
        } finally {
            // On success the reader was already closed above, and closing it again has no effect;
            // this close matters on the failure path.
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { }
        }
        return list;
    }

    // 2-1 写List到txt文件
    private static boolean writeListToFile(List<String> list, String pathname, boolean append) {
        boolean vIsOK = true;//是否执行成功
        BufferedWriter bw = null;
        try{
            //判断文件是否存在，不存在则创建文件
            File file =new File(pathname);
            // createNewFile only makes sure the file exists; FileWriter with append false then
            // truncates it, and with append true writes after its current end.
            if(!file.exists()) file.createNewFile();
            //实例化FileWriter
            FileWriter fw = new FileWriter(file, append);
            //实例化BufferedWriter
            bw = new BufferedWriter(fw);
            for (String items: list) {
                // Every item ends with "\r\n" on any platform, so saving three items writes three
                // lines, the last one also terminated.
                bw.write(items + "\r\n"); // 写入字符串
            }
            bw.close(); // 关闭资源
        }catch (IOException e) {
            vIsOK = false;
            e.printStackTrace();
        } finally {
            try { if (bw != null) bw.close(); } catch (IOException e) { } // 出错时也关闭资源
        }
        return vIsOK;
    }
    /**
     * save replaces the whole file content, while append adds the lines after the existing ones.
     */
    public static boolean saveListToFile(List<String> list, String pathname) {  return writeListToFile(list, pathname, false);           }
    public static boolean appendListToFile(List<String> list, String pathname) {  return writeListToFile(list, pathname, true);      }
    // 2-3 追加String 到txt文件
    public static boolean appendListToFile(String message, String pathname) {
        // The single message is wrapped in a one-element list so it takes the same append path.
        List<String> list = new ArrayList<>();
        list.add(message);
        return appendListToFile(list,pathname);
    }

    /**
     * Fixed path read by r1 and read and rewritten by r2.
     */
    private static String pathname="D:/test.txt";
    public static void main(String[] args) {
        //1 读list
        r1();
        //2 写数据到文件
        r2();
    }
    //1 读数据到list
    public static void r1() {
        //1 读数据到list
        List<String> list = getListFromFile(pathname);
        //2 遍历查看list内容
        for (String items: list) {
            System.out.println(items);
        }
    }
    //2 写数据到文件
    public static void r2() {
        List<String> list = getListFromFile(pathname);
        //2-1 操作数据：替换第一行
        list.remove(0);
        list.add(0,"写数据");
        //2-2 保存数据到文件
        if(saveListToFile(list,pathname)) {
            for (String items: list) { System.out.println(items); }
        }
    }
}
