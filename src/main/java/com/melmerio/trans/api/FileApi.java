/*
 * Provides file and INI-profile operations that report results as integer codes, where 0 means
 * success. Every path-taking method except FileCRC32, ReadFileLine, DeleteDebug_Api and
 * CreateAppFolder first passes its name through ChangDir. ChangDir maps "C:" to the app directory
 * and "S:" to a removable card found in mount output, and takes bare names as relative to the app
 * data directory. The profile methods share one parsed cache, keyed by section and then by key.
 * They load it, read or change it, and for changes write it back, all inside a lock on
 * FileApi.class. write saves through SaveWholeFile_Api, which deletes the file and rewrites it
 * through WriteFile_Api, then empties the cache.
 */
package com.melmerio.trans.api;

import ixrarex.payment.ByteArrayUtils;
import ixrarex.payment.ByteUtils2;
import ixrarex.payment.AppLogger;

import android.os.Environment;
import android.util.Log;

import com.melmerio.trans.api.constants.GlobalConstants;
import com.melmerio.trans.api.jni.C;
import com.melmerio.trans.api.jni.JFun;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件API应用类
 */
public class FileApi {

    /**
     * 文件名编码
     */
    private static String FileNameEncoding = "UTF-8";

    /**
     * 内部存储卡
     */

    private static String gCurPath = getInnerSDCardPath();

    /**
     * 外置存储卡，取最后一个可移动存储卡的路径
     */
    private static String gSdPath;

    static {
        // Runs at class load. gSdPath ends as the last directory the mount scan found, or null if
        // there was none, and null makes every "S:" name resolve to null. gCurPath was fixed from
        // CurAppDir just before this block. Later changes to CurAppDir therefore move relative
        // names, which are read through getAppDataPath on each call, but not the "C:" root.
        for (String s : getExtSDCardPath()) {
            gSdPath = s;
        }
    }

    /**
     * 已加载的配置文件内容
     */
    private static Map<String, Map<String, Object>> iniFile = null;

    /**
     * 已加载的配置文件路径
     */
    private static String iniPath = null;

    /**
     * 切换目录
     */
    private static String ChangDir(String path) {
        boolean sdCardMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        String extSDCardPath = android.os.Environment.getExternalStorageDirectory().getPath();
        // After the null check the name is trimmed and backslashes become slashes, so
        // "C:\cfg\a.ini" resolves the same as "C:/cfg/a.ini". A trimmed name shorter than two
        // characters then makes charAt(1) throw StringIndexOutOfBoundsException.
        if (path == null) {
            return null;
        }
        //去掉首尾空格，将"\"转为"/"
        path = path.trim().replace('\\', '/');
        //判断是绝对路径
        if (path.charAt(1) == ':') {
            char chRoot = path.charAt(0);
            switch (chRoot) {
                // U and u fall through into the S case, whose first test excludes them, so they
                // reach return null.
                case 'U':
                case 'u':
                    //U盘不支持，返回为空
                case 'S':
                case 's':
                    if (chRoot != 'U' && chRoot != 'u') {
                        //没有可移动存储卡返回为空
                        if (gSdPath == null) {
                            return null;
                        }
                        //切换盘符为外置存储卡根目录
                        String sdRoot;
                        // A slash is added only when the name lacks one after the colon, so
                        // "S:a.ini" becomes gSdPath + "/a.ini".
                        if (path.charAt(2) == '/') {
                            sdRoot = gSdPath;
                        } else {
                            sdRoot = gSdPath + "/";
                        }
                        path = sdRoot + path.substring(2, path.length());
                        break;
                    }
                    return null;
                case 'C':
                case 'c':
                    String curRoot;
                    // Example: with gCurPath "D", "C:/cfg/a.ini" gives "D/cfg/a.ini" and "C:a.ini"
                    // gives "D/a.ini".
                    if (path.charAt(2) == '/') {
                        curRoot = gCurPath;
                    } else {
                        curRoot = gCurPath + File.separator;
                    }
                    path = curRoot + (path.substring(2, path.length()));
                    break;
                default:
                    return null;
            }
        } else {
            //判断是相对路径
            if (path.charAt(0) != '/') {
                // A name without a leading slash joins the app data directory, so "cfg/a.ini"
                // becomes getAppDataPath() + "/cfg/a.ini". A name starting with "/" passes through
                // unchanged.
                path = getAppDataPath() + File.separator + path;
            } else {
                //相对路径，但是以/位开头，判定为绝对路径
                path = path;
            }
        }
        return path;
    }

    /**
     * 通过JNI调用时文件名使用的编码
     */
    public static String getFileNameEncoding() {
        // Within this class only FileCRC32 uses this charset; methods that go through ChangDir are
        // not affected by it.
        return FileNameEncoding;
    }

    public static void setFileNameEncoding(String fileNameEncoding) {
        FileNameEncoding = fileNameEncoding;
    }


    /**
     * 更改私有配置文件字段名称
     *
     * @param SourceKey 原字段名称
     * @param DestKey   修改后字段名称
     * @param FileName  含路径的文件名称
     * @return 0-处理成功；非0:处理失败；
     */
    public static int ChangePrivateProfileSectionName_Api(String SourceKey, String DestKey, String FileName) {
        // Returns 1 for an unmappable name, otherwise write's code. A missing source section still
        // goes through write, so the file is rewritten from its parsed content. An existing
        // DestKey section is replaced by the source's keys.
        String sDevFN = ChangDir(FileName);
        if (sDevFN == null) {
            return 1;
        }

        // 加载配置文件
        synchronized (FileApi.class) {
            // load, changeSection and write must share one lock, because another thread's load or
            // write could swap or clear the shared cache between them.
            load(sDevFN);
            changeSection(SourceKey, DestKey);
            return write(sDevFN);
        }
    }


    //创建应用文件夹所在路径
    public static void CreateAppFolder(String filePath) {
        // Expects an already resolved path. It creates missing parent directories and an empty
        // file, and does nothing when the path exists or contains no slash. Failures are only
        // logged, so callers learn of them when they open the file.
        try {
            if (fileIsExists(filePath)) {
                return;
            }
            String fileName = "";
            int n = filePath.lastIndexOf("/");
            if (n == -1) {//根目录下不用创建
                return;
            }
            //得到路径地址
            String path = filePath.substring(0, n);
            //得到文件名
            fileName = filePath.substring(n + 1, filePath.length());
            File pathFile = new File(path);
            File file = new File(filePath);
            pathFile.mkdirs();
            file.createNewFile();

        } catch (Exception e) {
            AppLogger.logError(e);
        }
    }

    /**
     * 删除文件
     *
     * @param FileName 含路径文件名称
     * @return 0-处理成功；非0:处理失败；
     */
    public static int DelFile_Api(String FileName) {
        // Codes: 1 for a null name, 2 for an unmappable name, 3 when there is no such file, 10 for
        // any exception.
        if (FileName == null) {
            return 1;
        }
        try {
            FileName = ChangDir(FileName);
            if (FileName == null) {
                return 2;
            }
            if (!fileIsExists(FileName)) {
                return 3;
            }
            File file = new File(FileName);
            // The file is opened read-write before deletion, and its descriptor is synced after
            // deletion and then closed. A file that cannot be opened for writing throws here and
            // yields 10. The result of delete is not checked.
            RandomAccessFile tempFile = new RandomAccessFile(file, "rw");
            file.delete();
            tempFile.getFD().sync();
            tempFile.close();

            return 0;
        } catch (Exception e) {
            return 10;
        }

    }

    // 删除抓取的debug文件
    public static int DeleteDebug_Api(String string) {
        // Takes the path as given, without ChangDir. A file is deleted and an empty directory is
        // deleted. A non-empty directory is kept, and only its children whose names contain
        // "Debug" are handled.
        try {
            File file = new File(string);
            if (file.isFile()) {
                file.delete();
                return 0;
            }
            if (file.isDirectory()) {
                File fileList[] = file.listFiles();
                if (fileList == null || fileList.length == 0) {
                    file.delete();
                } else {
                    for (int i = 0; i < fileList.length; i++) {
                        String filename = fileList[i].getName();
                        if (filename.contains("Debug")) {
                            // Each matching child is handled by a recursive call on the same name
                            // under this fixed log directory, not under the directory that was
                            // passed in.
                            String files = "/mnt/sdcard/mispos/log/" + filename;
                            DeleteDebug_Api(files);
                        }
                    }
                }
            }
            // A path that is neither a file nor a directory, such as one that does not exist, also
            // returns 0; only an exception gives 1.
            return 0;

        } catch (Exception e) {
            AppLogger.logError(e);
        }
        return 1;
    }

    /**
     * 计算文件crc32
     *
     * @param FileName 含路径文件名称
     * @param Len      文件长度
     * @param Sum      存放crc32 的buf
     * @return 0-处理成功；非0:处理失败；
     */
    public static int FileCRC32(String FileName, int Len, byte[] Sum) {
        // The name does not pass through ChangDir. It is encoded with FileNameEncoding and given a
        // trailing NUL, so the native side receives a terminated string. Len, Sum and the result
        // pass straight through the JNI call.
        byte[] bName = ByteUtils2.encodeStringWithCharset(FileName + "\0", FileNameEncoding);
        return JFun.FileCRC32_jni(bName, Len, Sum);
    }

    /**
     * 获取文件大小
     *
     * @param FileName 含路径文件名称
     * @return >0 获取成功 值=文件大小；=0 处理失败；
     */
    public static int GetFileSize_Api(String FileName) {
        // Returns 0 both for a failure and for an empty file, so callers such as FileSer treat the
        // two the same way.
        int size = 0;
        if (FileName == null) {
            return size;
        }

        try {

            FileName = ChangDir(FileName);
            if (FileName == null) {
                return size;
            }
            if (!fileIsExists(FileName)) {
                return size;
            }
            File file = new File(FileName);
            size = (int) file.length();

        } catch (Exception e) {
            AppLogger.logError(e);
        }
        return size;
    }

    /**
     * 获取配置文件段落
     *
     * @param lpAppName              段落名称
     * @param lpReturnedString       返回配置字符串
     * @param FileNameConfigFileName 含路径文件名称
     * @return 0-处理成功；非0:处理失败；
     */
    public static int GetPrivateProfileSection_Api(String lpAppName, byte[] lpReturnedString, String FileNameConfigFileName) {
        // Codes: 1 for an unmappable name, 2 when the section is absent, 3 if GBK encoding fails.
        FileNameConfigFileName = ChangDir(FileNameConfigFileName);
        if (FileNameConfigFileName == null) {
            return 1;
        }
        StringBuilder secStr = new StringBuilder("");
        synchronized (FileApi.class) {
            load(FileNameConfigFileName);
            //字段值 to String
            Map<String, Object> keySet = getKeySet(lpAppName);
            if (keySet == null) {
                return 2;
            }
            // Each key becomes "key=value\n" in HashMap order, so {a=1, b=2} yields both lines in
            // no fixed order.
            for (String key : keySet.keySet()) {
                secStr.append(key).append("=").append(keySet.get(key)).append("\n");
            }
        }
        ByteArrayUtils.fillBytes(lpReturnedString, 0, lpReturnedString.length);
        try {
            byte[] bytes = secStr.toString().getBytes("GBK");
            // At most length - 1 bytes are copied, so the last byte never holds text. For example,
            // an 8-byte buffer given "a=1\nb=2\n" (8 bytes) keeps only "a=1\nb=2".
            int len = bytes.length <= lpReturnedString.length - 1 ? bytes.length : lpReturnedString.length - 1;
            ByteArrayUtils.copyBytesWithLength(lpReturnedString, bytes, len);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 3;
        }
    }

    /**
     * 获取配置字符串
     *
     * @param lpAppName              段落名称
     * @param lpKeyName              key名称
     * @param lpDefault              不存在时返回的值
     * @param lpReturnedString       返回配置字符串
     * @param FileNameConfigFileName 含路径文件名称
     * @return 0-处理成功；非0:处理失败；
     */
    public static int GetPrivateProfileString_Api(String lpAppName, String lpKeyName, String lpDefault, byte[] lpReturnedString,
                                                  String FileNameConfigFileName) {
        // Codes: 1 for an unmappable name or an encoding failure, 2 when the key is missing and
        // lpDefault is null. A missing section counts as a missing key.
        FileNameConfigFileName = ChangDir(FileNameConfigFileName);
        if (FileNameConfigFileName == null) {
            return 1;
        }
        Object objValue;
        synchronized (FileApi.class) {
            load(FileNameConfigFileName);
            objValue = getValue(lpAppName, lpKeyName);
        }
        String strVal;
        // The String cast below holds because load and WritePrivateProfileString_Api store only
        // Strings.
        if (objValue == null) {
            //为空值，判断默认值
            if (lpDefault == null) {
                return 2;
            } else {
                strVal = lpDefault;

            }
        } else {
            //有值则使用该值
            strVal = (String) objValue;

        }
        ByteArrayUtils.fillBytes(lpReturnedString, 0, lpReturnedString.length);

        try {
            byte[] bytes = strVal.getBytes("GBK");
            // The same length - 1 cap applies as for sections: a 4-byte buffer given value
            // "abcdef" receives "abc".
            int len = bytes.length <= lpReturnedString.length - 1 ? bytes.length : lpReturnedString.length - 1;
            ByteArrayUtils.copyBytesWithLength(lpReturnedString, bytes, len);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 重命名文件
     *
     * @param SrcFile  含路径原文件名称
     * @param DestFile 含路径目标文件名称
     * @return 0-处理成功；非0:处理失败；
     */
    public static int ReNameFile_Api(String SrcFile, String DestFile) {
        // Codes: 1 for a null argument, 2 for an unmappable name, 3 when the source is missing or
        // the destination already exists (nothing is overwritten), 4 when renameTo refuses, 10 for
        // an exception.
        if ((SrcFile == null) || (DestFile == null)) {
            return 1;
        }
        try {
            SrcFile = ChangDir(SrcFile);
            DestFile = ChangDir(DestFile);
            if ((SrcFile == null) || (DestFile == null)) {
                return 2;
            }
            if (!fileIsExists(SrcFile) || (fileIsExists(DestFile))) {
                return 3;
            }
            File FSrcFile = new File(SrcFile);
            File FDstFile = new File(DestFile);
            if (!FSrcFile.renameTo(FDstFile)) {
                return 4;
            }
            return 0;
        } catch (Exception e) {
            AppLogger.logError(e);
        }
        return 10;
    }

    public static int ReadAppShare_Api(int Index, byte[] lpOutBuf, int RetLen) {
        return 1;
    }

    /**
     * 按行读取文件内容
     */
    public static List ReadFileLine(String FileName) {
        // Reads the path exactly as given and decodes it as GBK. Returns null on any failure and
        // an empty list for an empty file.
        List<String> ret = new ArrayList<String>();
        try {
            InputStreamReader read = new InputStreamReader(new FileInputStream(FileName), "GBK");
            BufferedReader bufferedReader = new BufferedReader(read);
            String lineTxt = null;
            while ((lineTxt = bufferedReader.readLine()) != null) {
                ret.add(lineTxt);
            }
            bufferedReader.close();
        } catch (Exception e) {
            AppLogger.logError(e);
            return null;
        }
        return ret;
    }

    /**
     * 读取文件
     *
     * @param FileName 含路径文件名称
     * @param lpOutBuf 读出数据数组
     * @param Offset   读的偏移量
     * @param RetLen   输入要读的长度，输出实际读的长度
     * @return 0-处理成功；非0:处理失败；
     */
    public static int ReadFile_Api(String FileName, byte[] lpOutBuf, int Offset, byte[] RetLen) {
        // RetLen holds the wanted byte count on entry and receives the count actually read.
        if (FileName == null) {
            return 1;
        }
        try {
            FileName = ChangDir(FileName);
            if (FileName == null) {
                return 1;
            }
            if (!fileIsExists(FileName)) {
                return 3;
            }
            // Codes: 1 for a null or unmappable name, a negative offset or an exception; 3 for a
            // missing file; 2 when Offset is at or past the end, so an empty file always gives 2.
            if (Offset < 0) {
                return 1;
            }
            File file = new File(FileName);
            RandomAccessFile tempFile = new RandomAccessFile(file, "r");
            if (Offset >= tempFile.length()) {
                tempFile.close();
                return 2;
            }
            int iReadLen = C.lArry2int(RetLen);
            // The count is clamped to the bytes left: Offset 10, request 20 and file length 25
            // give 30 >= 25, so 15 bytes are read. lpOutBuf must have room for the clamped count,
            // otherwise read throws and 1 is returned.
            iReadLen = iReadLen + Offset >= tempFile.length() ?
                    (int) tempFile.length() - Offset : iReadLen;
            tempFile.seek(Offset);
            int pOffset = tempFile.read(lpOutBuf, 0, iReadLen);
            tempFile.close();
            // read may return fewer bytes than asked, and that count is what RetLen receives.
            C.int2lArry(RetLen, pOffset);
            return 0;
        } catch (Exception e) {
            AppLogger.logError(e);
        }
        return 1;
    }

    /**
     * 保存整文件
     *
     * @param FileName 含路径文件名称
     * @param lpInBuf  文件数据数组
     * @param InLen    文件长度
     * @return 0-处理成功；非0:处理失败；
     */
    public static int SaveWholeFile_Api(String FileName, byte[] lpInBuf, int InLen) {
        // WriteFile_Api never truncates, so the old file is removed first to stop a longer
        // previous tail from surviving. DelFile_Api's code is ignored, which lets a missing file
        // pass.
        DelFile_Api(FileName);
        return WriteFile_Api(FileName, lpInBuf, 0, InLen);
    }

    public static int WriteAppShare_Api(int Index, byte[] lpInBuf, int Inlen) {
        return 1;
    }

    /**
     * 写文件
     *
     * @param FileName 文件名称
     * @param lpInBuf  数据数组
     * @param Offset   写的偏移量，取值0到文件大小
     * @param InLen    写数据长度
     * @return 0-处理成功；非0:处理失败；
     */
    public static int WriteFile_Api(String FileName, byte[] lpInBuf, int Offset, int InLen) {

        // Codes: 1 for a null or unmappable name or an exception; 2 when Offset is outside 0 to
        // the current length. It also returns 0 when InLen <= 0, and then touches nothing.
        if (FileName == null) {
            return 1;
        }
        try {
            FileName = ChangDir(FileName);
            if (FileName == null) {
                return 1;
            }
            if (InLen <= 0) {
                return 0;
            }
            // 文件不存在则新建一个
            CreateAppFolder(FileName);
            // By now CreateAppFolder has made the parent directories and an empty file, so Offset
            // 0 passes for a new file.
            File file = new File(FileName);
            RandomAccessFile tempFile = new RandomAccessFile(file, "rw");
            // An Offset equal to the length appends: a 10-byte file accepts 0 through 10 and
            // rejects 11.
            if (Offset >= 0 && Offset <= tempFile.length()) {
                tempFile.seek(Offset);
            } else {
                tempFile.close();
                return 2;
            }
            // Bytes past Offset + InLen keep their old values, and lpInBuf must hold at least
            // InLen bytes.
            tempFile.write(lpInBuf, 0, InLen);
            // sync forces the written bytes to the storage device before 0 is returned.
            tempFile.getFD().sync();
            tempFile.close();
            return 0;
        } catch (Exception e) {
            AppLogger.logError(e);
        }
        return 1;
    }

    /**
     * 写配置文件字符串，没有则创建有则更新
     *
     * @param lpAppName             段落名称
     * @param lpKeyName             key名称
     * @param lpString              配置字符串
     * @param FileNameConigFileName 含路径文件名称
     * @return 0-处理成功；非0:处理失败；
     */
    public static int WritePrivateProfileString_Api(String lpAppName, String lpKeyName, String lpString, String FileNameConigFileName) {
        // A missing file loads as an empty cache, so the first call creates the file holding just
        // this section. A null lpString deletes the key and a null lpKeyName deletes the whole
        // section, as handled in setValue.
        FileNameConigFileName = ChangDir(FileNameConigFileName);
        if (FileNameConigFileName == null) {
            return 1;
        }
        synchronized (FileApi.class) {
            load(FileNameConigFileName);
            setValue(lpAppName, lpKeyName, lpString);
            return write(FileNameConigFileName);
        }
    }

    //修改section
    private synchronized static void changeSection(String sourceKey, String destKey) {
        // Runs only after load, which leaves iniFile non-null. A missing source leaves the map
        // unchanged, and put replaces any existing destKey section.
        Map<String, Object> sKeyMap = null;
        sKeyMap = iniFile.get(sourceKey);
        if (sKeyMap == null) {
            return;
        }
        iniFile.remove(sourceKey);
        iniFile.put(destKey, sKeyMap);
    }

    //路径是否存在
    private static boolean fileIsExists(String pathname) {
        // Any exception raised while checking counts as absent.
        try {
            File file = new File(pathname);
            if (!file.exists()) {
                return false;
            } else {

                return true;
            }
        } catch (Exception e) {
            Log.e("123456", e.toString());
            return false;
        }


    }

    //application存在的路径
    public static String getAppPath() {
        return GlobalConstants.CurAppDir;
    }

    /**
     * Read from GlobalConstants at every call, unlike gCurPath, so relative names follow later
     * changes to CurAppDir.
     */
    public static String getAppDataPath() {
        return GlobalConstants.CurAppDir;
    }

    /**
     * 外置SD卡挂载路径
     */
    private static List<String> getExtSDCardPath() {
        // Runs the shell mount command and, for each line containing "extSdCard", keeps the second
        // space-separated field when it names a directory. Any failure is swallowed and returns
        // what was collected so far, possibly an empty list.
        List<String> lResult = new ArrayList<String>();
        try {
            //执行shell命令，获取挂载信息
            Runtime rt = Runtime.getRuntime();
            Process proc = rt.exec("mount");
            InputStream is = proc.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            //字符BUff流
            String line;
            BufferedReader br = new BufferedReader(isr);
            //读取mount某一行
            while ((line = br.readLine()) != null) {
                //包含extSdCard
                if (line.contains("extSdCard")) {
                    //取出包含extSdCard的字符串
                    String[] arr = line.split(" ");
                    //取出包含extSdCard的路径名
                    String path = arr[1];
                    File file = new File(path);
                    if (file.isDirectory()) {
                        //汇总到列表
                        lResult.add(path);
                    }
                }
            }
            //关闭流
            isr.close();
        } catch (Exception e) {
        }
        return lResult;
    }

    private static String getInnerSDCardPath() {
        return GlobalConstants.CurAppDir;
    }

    public static String getPublicPath() {
        return GlobalConstants.CurAppDir;
    }

    // ini File 格式 区分大小写

    //根据key 获取 value值
    private static synchronized Object getValue(String AppName, String KeyName) {
        // A missing section and a missing key both give null, which GetPrivateProfileString_Api
        // treats as absent.
        Map<String, Object> value = iniFile.get(AppName);
        if (value != null) {
            return value.get(KeyName);
        }
        return null;
    }

    //获取段落的键值集合
    private static synchronized Map<String, Object> getKeySet(String AppName) {
        return iniFile.get(AppName);
    }

    //加载配置文件
    private static synchronized void load(String filePath) {
        // Parses GBK text into iniFile. "[name]" starts a section, and "k = v" is split at the
        // first '=' with both sides trimmed, so "a = b=c" stores a -> "b=c". Lines before the
        // first section, and lines without '=', are skipped.
        BufferedReader bufferedReader = null;
        try {
            //加载路径为空或路径改变重建 map对象
            if (iniPath == null || filePath != iniPath) {
                // iniPath is compared by reference, so an equal path held in a different String
                // object still starts a fresh map. A match keeps the map, and the file's entries
                // are merged into it again.
                iniPath = filePath;
                iniFile = new HashMap<String, Map<String, Object>>();
            }
            if (iniFile == null) {
                iniFile = new HashMap<String, Map<String, Object>>();
            }
            // A missing file throws here and is caught below, leaving the empty map, so readers
            // see absent sections and writers start a new file.
            InputStreamReader read = new InputStreamReader(new FileInputStream(filePath), "GBK");
            bufferedReader = new BufferedReader(read);
            String lineTxt = null;
            String paramName = null;
            Map<String, Object> value = null;
            while ((lineTxt = bufferedReader.readLine()) != null) {
                lineTxt = lineTxt.trim();
                if (lineTxt.startsWith("[")) {
                    // A repeated section header puts a new empty map under the same name, so keys
                    // read under the earlier header are dropped.
                    value = new HashMap<String, Object>();
                    // A header without ']' makes substring throw, which ends parsing with the
                    // sections read so far.
                    paramName = lineTxt.substring(1, lineTxt.indexOf("]"));
                    if (paramName != null) {
                        iniFile.put(paramName, value);
                    }
                } else {
                    //跳过不含"="的行
                    if (paramName != null && lineTxt.indexOf("=") >= 0) {
                        value = iniFile.get(paramName);
                        String key = lineTxt.substring(0, lineTxt.indexOf("="));
                        if (key != null) {
                            key = key.trim();
                            String keyVal = lineTxt.substring(lineTxt.indexOf("=") + 1);
                            if (keyVal != null) {
                                keyVal = keyVal.trim();
                            }
                            value.put(key, keyVal);
                        }
                    }
                }
            }
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //设置属性，如果含key,更新，不含key,新建
    private static synchronized void setValue(String AppName, String KeyName, Object vlue) {
        // A null AppName does nothing, a null KeyName removes the whole section, and a null vlue
        // removes only that key. Otherwise the section is created when needed and the key is set
        // or replaced.
        if (AppName == null) {
            return;
        }
        Map<String, Object> value = iniFile.get(AppName);
        if (KeyName == null) {
            if (value == null) {
                return;
            }
            iniFile.remove(AppName);
            return;
        }
        if (vlue == null) {
            //删除该key
            if (value == null) {
                return;
            }
            // Breaking right after remove stops iteration over the key set that was just changed.
            for (String key : value.keySet()) {
                if (key.contentEquals(KeyName)) {
                    value.remove(key);
                    break;
                }
            }
            return;
        }
        if (value == null) {
            value = new HashMap<String, Object>();
            iniFile.put(AppName, value);
        }
        value.put(KeyName, vlue);
    }

    //写回配置文件
    private static synchronized int write(String filePath) {
        // Sections and keys are written in HashMap order, not the file's original order, and lines
        // end in CRLF. Returns SaveWholeFile_Api's code, or 5 if building or encoding throws.
        int iRet = 1;
        try {
            StringBuilder pBuffer = new StringBuilder("");
            for (String strApp : iniFile.keySet()) {
                pBuffer.append("[").append(strApp).append("]").append("\r\n");
                Map<String, Object> key = iniFile.get(strApp);
                for (String strKey : key.keySet()) {
                    pBuffer.append(strKey).append("=").append(key.get(strKey)).append("\r\n");
                }
            }
            byte[] bytes = pBuffer.toString().getBytes("GBK");
            iRet = SaveWholeFile_Api(filePath, bytes, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            iRet = 5;
        }
        //已经修改，置为null
        iniFile = null;
        // Clearing both on success and on failure makes the next load parse the file afresh
        // instead of merging into old entries.
        iniPath = null;
        return iRet;
    }
}
