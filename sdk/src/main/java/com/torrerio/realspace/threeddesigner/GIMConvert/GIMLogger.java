/*
 * Appends text lines to a log file in a log/gim folder beside the running code, using one shared
 * static writer. setLogName closes any open writer and records the name, and the next writeLog
 * lazily opens a file for that name. writeLog then writes the line, adds a line break and flushes,
 * all under a lock. closeLogWriter releases the file, and printTimestamped echoes messages to
 * standard output.
 */
package com.torrerio.realspace.threeddesigner.GIMConvert;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 工程日志记录工具
 */
class GIMLogger {
    // 输出文件流
    private static FileWriter fileWriter;
    // 缓冲流
    private static BufferedWriter bufferedWriter;
    // 输出文件名
    private static String logName;

    // 初始化锁
    private static Lock lock = new ReentrantLock();

    /**
     * 设置当前的日志文件
     *
     * @param logName
     *            fileName
     */
    public static void setLogName(String logName) {
        // Closing first makes the next writeLog open a file under the new name instead of
        // continuing the old one.
        closeLogWriter();
        GIMLogger.logName = logName;
    }

    /**
     * 根据文件对象，获取不带扩展名的文件基名
     *
     * @param file
     *            File对象
     * @return String
     */
    public static String getBaseName(File file) {
        if (file == null) {
            return null;
        }
        String baseName = file.getName();
        int index = baseName.lastIndexOf(".");
        // The extension is removed only when a dot exists and is not the last character: "run.log"
        // gives "run", "a.tar.gz" gives "a.tar", and "run." stays "run.".
        if (index != -1 && index != baseName.length() - 1) {
            baseName = baseName.substring(0, index);
        }
        return baseName;
    }

    /**
     * 获取日志输出文件目录对象
     *
     * @return File
     */
    private static File getLogDirectory() {
        // The code source of this class, a jar file or a classes folder, anchors the log
        // directory.
        URL location = GIMLogger.class.getProtectionDomain().getCodeSource().getLocation();
        String path = "";
        try {
            // Decoding turns escapes such as %20 back into characters; if it fails the path stays
            // empty and the directory falls back to "/log/gim".
            path = URLDecoder.decode(location.getPath(), "utf-8");
        } catch (Exception e) {
            // 忽略异常
        }
        // For a jar, the path is cut after the last slash so the logs sit beside the jar.
        if (path.endsWith(".jar")) {
            path = path.substring(0, path.lastIndexOf("/") + 1);
        }
        return new File(path + "/log/gim");
    }

    /**
     * 在输出目录下，创建一个文件，用于输出。如果文件已存在，则追加方式写入信息。注意，本类中的openLogWriter()、writeLog(), closeLogWriter()
     * 是一个组合使用的方法。
     *
     */
    private static void openLogWriter() {
        // A file is opened only when no writer is held; an IOException leaves both writers null,
        // so writeLog drops the line without error.
        if (fileWriter == null) {
            try {
                File logDir = getLogDirectory();
                if (!logDir.exists()) {
                    logDir.mkdirs();
                }
                // Because uniqueFilePath returns a name that does not exist yet, each open starts
                // a new file (run.log, then run_1.log) rather than appending to an existing one.
                String logFilePath = uniqueFilePath(logDir + "/" + logName + ".log");
                fileWriter = new FileWriter(logFilePath, true);
                bufferedWriter = new BufferedWriter(fileWriter);
            } catch (IOException e) {
                // 忽略异常
            }
        }
    }


    /**
     * 在日志文件中连续记录多条输出信息，可以用于记录多种情况下导出的日志。
     * @param log
     *            输出的日志信息
     */
    public static void writeLog(String log) {
        try {
            // The lock serialises lazy opening and writing across threads that share the static
            // writers.
            lock.lock();
            openLogWriter();
            if (bufferedWriter == null) {
                return;
            }
            bufferedWriter.write(log);
            bufferedWriter.newLine();
            // Flushing after every line keeps the file current even if closeLogWriter is never
            // reached.
            bufferedWriter.flush();
        } catch (IOException e) {
            printTimestamped(e.getMessage());
        } finally {
            lock.unlock();
        }
    }

    /**
     * 关闭通道，关闭后才能更换文件名，无论是次级调用，还是顶级调用，都应该写在finally语句块中，以避免异常引起的资源无法释放
     *
     */
    public static void closeLogWriter(){
        // Each writer is nulled after closing so that openLogWriter will create a fresh one on the
        // next write.
        try {
            if (bufferedWriter != null) {
                bufferedWriter.close();
                bufferedWriter = null;
            }
            if (fileWriter != null) {
                fileWriter.close();
                fileWriter = null;
            }
        } catch (IOException e) {
            // 忽略异常
        }
    }

    /**
     * 输出时间戳信息
     *
     * @param log
     *            输出的信息
     */
    public static void printTimestamped(String log) {
        Calendar cal = Calendar.getInstance();
        // Only hour, minute and second are printed, e.g. 143005 for 14:30:05.
        SimpleDateFormat df = new SimpleDateFormat("HHmmss");
        System.out.println(df.format(cal.getTime()) + ":  " + log);
    }

    private static String uniqueFilePath(String filePath) {
        File file = new File(filePath);
        String baseName = getBaseName(file);
        int fileNumber = 1;
        String extension = new File(filePath).getName();
        // The extension keeps its leading dot, or is empty when the name has no dot.
        extension = extension.contains(".") ? extension.substring((extension.lastIndexOf(".") + 1)) : "";
        extension = (null != extension && extension.length() > 0) ? "." + extension : extension;
        String parent = file.getParent();
        // Numbering always builds on the original base name: if run.log and run_1.log exist, the
        // loop tries run_1.log, then run_2.log, and returns the first missing path.
        while (file.exists()) {
            String name = baseName + "_" + fileNumber;
            String path = parent + File.separator + name + extension;
            file = new File(path);
            fileNumber++;
        }
        return file.getPath();
    }
}
