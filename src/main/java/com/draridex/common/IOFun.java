/*
 * Writes and reads text files as UTF-8, keeps a daily log file, copies streams, converts between
 * byte-array streams and strings, and stores objects with Java serialization. Every log overload
 * funnels into log(String), which builds a timestamped line and a per-day file name and passes
 * them to appendToFile, which calls writeToFile. Most methods report failure by printing a stack
 * trace and returning false or null, and writeToFile drops failures silently, so callers check
 * return values rather than catch exceptions.
 */
package com.draridex.common;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Date;

/**
 * 文本文件操作
 *
 */
public class IOFun {
	
	/** 写日志,日志在
     *  appPath+"/app_data/log/syslog/yyyy-MM-dd.log"
     */
    public static void log(StringBuilder logText) { //StringBuilder
        // A null builder here, like a null buffer below, writes nothing.
        if (logText != null) {
            log(logText.toString());
        }
    }
    /** 写日志,日志在
     *  appPath+"/app_data/log/syslog/yyyy-MM-dd.log"
     */
    public static void log(StringBuffer logText) { //StringBuffer
        if (logText != null) {
            log(logText.toString());
        }
    }
    /** 写日志,日志在
     *  appPath+"/app_data/log/syslog/yyyy-MM-dd.log"
     */
    public static void log(String logText) { //String
        // The log directory is app_data/log/syslog under the path ClassLoaderFun resolves for
        // "../"; mkdirs creates any missing levels, which the FileOutputStream in writeToFile
        // would not.
        String vLogDir = ClassLoaderFun.getResourceAbsPath("../");
        vLogDir = vLogDir + ("app_data"+File.separator+"log"+File.separator+"syslog"+File.separator);
        File dir = new File(vLogDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // One Date feeds both the file name and the timestamp, so a line written just before
        // midnight lands in the file of the day its stamp shows. Each line reads "yyyy-MM-dd
        // HH:mm:ss.SSS : text" followed by CRLF; a null text is written as the word null.
        Date date = new Date();
        String dateOn = FormatFun.format(date, FormatFun.FORMAT_ONLYDATE);
        String datetimeAt = FormatFun.format(date, FormatFun.FORMAT_DATETIME) + " : ";
        logText = (datetimeAt + logText);
        logText = logText + "\r\n";

        String vLogFilePath = vLogDir+dateOn+".log";

        IOFun.appendToFile(vLogFilePath, logText);
    }

    /**
     * Puts the title on its own line above the text, both under one timestamp.
     */
    public static void log(String pTitle,String logText) {
        log(pTitle+"\r\n"+logText);
    }

    /** 获取程序当前路径的绝对路径，结尾带路径分隔符 */
    public static String getAbsPathNow() {
        // Example: with the working directory /srv/app, getAbsolutePath gives "/srv/app/." and
        // dropping the last character leaves "/srv/app/".
        File vNow = new File(".");
        String vPath = vNow.getAbsolutePath(); // 获取绝对路径
        vPath = vPath.substring(0, vPath.length() - 1);	// 为后续路径连接而去掉结尾的 "."
        return vPath;
    }

    /**
     * These StringBuffer and StringBuilder overloads, and the writeToFile ones below, ignore a
     * null path instead of throwing.
     */
    public static void appendToFile(StringBuffer pFileFullPath,String logText) { //StringBuffer
        if (pFileFullPath != null) {
            appendToFile(pFileFullPath.toString(),logText);
        }
    }
    public static void appendToFile(StringBuilder pFileFullPath,String logText) { //StringBuilder
        if (pFileFullPath!=null) {
            appendToFile(pFileFullPath.toString(),logText);
        }
    }
    public static void appendToFile(String pFileFullPath,String logText) { //String
        writeToFile(pFileFullPath,logText,true);
    }

    public static void writeToFile(StringBuffer pFileFullPath, String logText, boolean pIsAppend) {
        if (pFileFullPath != null) {
            writeToFile(pFileFullPath.toString(),logText,pIsAppend);
        }
    }
    public static void writeToFile(StringBuilder pFileFullPath, String logText, boolean pIsAppend) {
        if (pFileFullPath!=null) {
            writeToFile(pFileFullPath.toString(),logText,pIsAppend);
        }
    }
    /** 写入文本 （若文件不存在，则会自动创建文件） */
    public static void writeToFile(String pFileFullPath, String logText, boolean pIsAppend) {
        // A null or empty path or text returns before any file is opened, so empty text never
        // creates a file.
        if(pFileFullPath==null || pFileFullPath.isEmpty()) return;
        if(logText==null || logText.isEmpty()) return;

        BufferedWriter bw = null;
        try {
            // Written as UTF-8, whatever the platform default charset.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(pFileFullPath, pIsAppend), "UTF-8"));
            bw.write(logText);
            bw.flush();
        } catch (Exception e) {
            // 写入失败时忽略
        } finally {
            try {
                if (bw != null) bw.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Decodes as UTF-8.
     */
    public static String readFromFile(String pFileFullPath) {
        return readFromFile(pFileFullPath,"UTF-8");
    }
    /** 读取文件
     * @param pFileFullPath 文件地址
     * @param encoding 字符编码
     * @return 文件内容，编码不支持时返回 null
     */
    public static String readFromFile(String pFileFullPath,String encoding) {
        File file = new File(pFileFullPath);
        // The buffer is sized from file.length(), which is 0 for a missing file; the
        // FileNotFoundException is then printed and an empty string returned.
        byte[] filecontent = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            in.read(filecontent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Read errors above are only printed, so decoding still runs; only an unsupported encoding
        // name returns null.
        try {
            return new String(filecontent, encoding);
        } catch (UnsupportedEncodingException e) {
            System.err.println("The OS does not support " + encoding);
            e.printStackTrace();
            return null;
        }
    }



    /** 文件写入。直接将 输入流写入 输出流<br>
     * 方便封装 文件 或 二进制属性 的 多类型共用方法。
     */
    public static boolean saveStream(InputStream is, OutputStream os) {
        // Copies in 1024-byte chunks until read returns -1. Both streams are closed in every case,
        // the output flushed first, so neither can be used after the call; true means the whole
        // input was copied.
        boolean vIsOK = false;
        try {
            byte[] buffer = new byte[1024];
            for (int length = is.read(buffer); length > 0; length = is.read(buffer)) {
                os.write(buffer, 0, length);
            }
            vIsOK = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.flush();
                    os.close();
                }
            } catch (IOException e) {
            }
        }
        return vIsOK;
    }
    /** InputStream to OutputStream。<br>
     * 将 输入流 的数据读入 ByteArrayOutputStream 。
     */
    public static OutputStream toOut(InputStream in) {
        //存放字节数组的地方，以字节的方式存入，而名字却叫做outputStream
        OutputStream out = new ByteArrayOutputStream();
        // saveStream closes in and out, but closing a ByteArrayOutputStream has no effect, so its
        // bytes stay readable.
        IOFun.saveStream(in, out);  // 向 in 索取数据写入 out
        return out;
    }
    /** OutputStream to InputStream。<br>
     * 将 字节数组 转化为 ByteArrayInputStream 。<br>
     *  <br>
     * * 实际上，ByteArrayInputStream 是 InputStream 的实现子类！！！。<br>
     *  <br>
     * * 扩展：<br>
     * * 1、 将文件流 转化为 字节数组 ：<br>
     * *    FileInputStream 是 InputStream 的实现子类；<br>
     * *    ByteArrayOutputStream 是 OutputStream 的实现子类；<br>
     * *    使用 IOFun.saveStream(InputStream is, OutputStream os) 进行数据传输。<br>
     * * 2、HTTP请求接收流 转化为 文件流 或 二进制属性 ：<br>
     * *    FileInputStream 是 InputStream 的实现子类；<br>
     * *    ByteArrayOutputStream 是 OutputStream 的实现子类；<br>
     * *    使用 IOFun.saveStream(InputStream is, OutputStream os) 进行数据传输。<br>
     * * 3、字节数组 转化为 文件流 ：<br>
     * *    ByteArrayInputStream 是 InputStream 的实现子类；<br>
     * *    使用 IOFun.saveStream(InputStream is, OutputStream os) 进行数据传输。<br>
     */
    public static InputStream toIn(OutputStream out) {
        ByteArrayInputStream in = null;

        // out must be a ByteArrayOutputStream, as toOut returns, or the cast throws
        // ClassCastException; null gives null. toByteArray copies the bytes, so later writes to
        // out are not seen by the returned stream.
        if (out != null) {
            in = new ByteArrayInputStream(((ByteArrayOutputStream) out).toByteArray());
        }
        return in;
    }
    public static InputStream toIn(String str) {
        return toIn(str, "UTF-8");
    }
    public static InputStream toIn(String str, String charsetName) {
        // A null string gives an empty stream rather than null.
        if (str == null) str = "";
        byte[] arr = null;
        try {
            arr = str.getBytes(charsetName);
        } catch (Exception e) {
            // An unsupported charset name gives null.
            e.printStackTrace();
            return null;
        }
        return new ByteArrayInputStream(arr);
    }

    /**
     * 将内存中的对象写入文件
     * @param obj 要写入的对象
     * @param fullDir 文件路径
     * @return 是否写入成功
     */
    public static boolean writeObject(Serializable obj, String fullDir) {
        // Creates or overwrites the file; its parent directory must already exist. Closing oos
        // also closes fos, so the close in finally matters only when writing failed.
        boolean vIsOK = false;
        File file = null;
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        file = new File(fullDir);
        try {
            fos = new FileOutputStream(file);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(obj);
            oos.close();
            vIsOK = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }
        }
        return vIsOK;
    }
    /**
     * 将文件中的对象读入内存
     * @param fullDir 文件路径
     * @return 读到的对象，失败时为 null
     */
    public static Serializable readObject(String fullDir) {
        // Returns null for a missing or unreadable file, for a stored class that cannot be loaded,
        // or when the stored object was null.
        Serializable obj = null;
        File file = null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        file = new File(fullDir);
        try {
            fis = new FileInputStream(file);
            ois = new ObjectInputStream(fis);
            Object object = ois.readObject();
            if (object != null) {
                // Serialization only writes objects that implement Serializable, so this cast
                // holds for anything read back.
                obj = (Serializable) object;
            }
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing ois closes fis as well, so the second close has no effect.
                if (ois != null) ois.close();
                if (fis != null) fis.close();
            } catch (IOException e) {
            }
        }
        return obj;
    }

    /** 文件是否存在 */
    public static boolean exists(String fullName) {
        boolean vIsOK = false;
        // A name that SysFun.isNullOrEmpty rejects yields false without touching the file system.
        if (!SysFun.isNullOrEmpty(fullName)) {
            File file = new File(fullName);
            vIsOK = file.exists();
        }
        return vIsOK;
    }


}
