/*
 * Answers file requests for this app's package from whoever sends the request action.
 * initFileLogBroard records the application context and package name, registers mBroard, and
 * handles any waiting request at once; each matching broadcast runs firstRun again. firstRun reads
 * and deletes <PATH_LOG>/<package>.req.bin, a JSON object with type, id and body. Type "F" lists a
 * directory and "L" zips a path on a worker thread. Replies go out through snedDownIntent, and
 * changePath keeps requested paths inside the app's data directory.
 */
package com.melmerio.trans.api;

import app.ixrarex.payment.ErrorReporter;
import ixrarex.payment.Strings;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.melmerio.trans.api.jni.C;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**文件服务类
 * ota升级外部log，pkg必须自己获取传入
 */
public class FileSer {
    /**
     * FileSer标签
     */
    public static final String TAG = "FileSer";
    /**
     * The request itself travels in the file under PATH_LOG; the request intent only names the
     * package.
     */
    private static final String ACTION = "com.melmerio.ota.app.log";
    private static final String ACTION_DOWN = "com.melmerio.ota.app.done";

    private static final String CMD_TYPE = "type";
    private static final String CMD_ID = "id";
    private static final String CMD_BODY = "body";
    private static final String CMD_PKG = "pkg";
    private static final String PATH_LOG = "/storage/sdcard0/log";
    /**
     * Set by initFileLogBroard. exitFileLog and changePath use it without a null check, so both
     * must run after initialization.
     */
    private static Context mContext;
    private static String mParamPath = "";
    private static String mPkg="";
    private static final boolean SUPPORT = true;

    /**
     * 注销广播接收
     */
    public static void exitFileLog() {
        if (SUPPORT) {
            mContext.unregisterReceiver(mBroard);
        }
    }

    /**  初始化文件读取服务
     * @param context   当前上下文
     * @param paramPath 参数路径
     */
    public static void initFileLogBroard(Context context, String paramPath) {
        if (!SUPPORT) {
            return;
        }
        mContext = context.getApplicationContext();
        mPkg = mContext.getPackageName();
        mParamPath = paramPath;
        // The log service writes its request file to PATH_LOG and reads the zip from there, so it
        // holds the storage permission; the request and the answer are kept to apps that hold it.
        mContext.registerReceiver(mBroard, new IntentFilter(ACTION), Manifest.permission.WRITE_EXTERNAL_STORAGE, null);
        firstRun();
        }

    /**
     * 广播
     */
    private static BroadcastReceiver mBroard = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no package extra, or for another package, are ignored, so apps
            // sharing PATH_LOG each handle only their own request file.
            String pkg = intent.getStringExtra(CMD_PKG);
            if(pkg==null){
                return;
            }
            if(!pkg.contentEquals(mPkg)){
                return;
            }
            firstRun();
        }
    };

    /*
     * 处理请求文件：F-列出目录，L-打包日志
     */
    private static void firstRun(){
            // Each request is consumed once: the file is deleted right after reading, even when
            // the read or the parse fails.
            String body = null;
            String id = "";
            int size;
            try {
                // A failure to create PATH_LOG is only printed; the size check below then finds no
                // file and returns.
                File file = new File(PATH_LOG);
                if (!file.exists()) {
                 file.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //1. 读取文件
            String param_path = Strings.appendTwo(new StringBuilder(PATH_LOG).append(File.separator), mPkg, ".req.bin");
            size = FileApi.GetFileSize_Api(param_path);
            // Size 0 covers both a missing and an empty request file.
            if (size == 0) {
                return;
            }
            byte[] readbuf = new byte[size];
            byte[] plen = new byte[4];
            // plen asks for the whole file, and a returned count different from size drops the
            // request.
            C.int2lArry(plen, size);
            int ret = FileApi.ReadFile_Api(param_path, readbuf, 0, plen);

            //2. 删除
            FileApi.DelFile_Api(param_path);
            
            if (ret != 0) {
                return;
            }
            if (C.lArry2int(plen) != (size)) {
                return;
            }
            //3. 解析bin
            String bin = new String(readbuf);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(bin);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            // Missing fields keep their defaults. Type "" matches no branch and id stays "". A
            // null body makes changePath use the data directory itself, so {"type":"L"} zips the
            // whole directory.
            String type = "";
            try {
                type = jsonObject.getString(CMD_TYPE);
            } catch (JSONException e) {
            }
            try {
                id = jsonObject.getString(CMD_ID);
            } catch (JSONException e) {
            }
            try {
                body = jsonObject.getString(CMD_BODY);
            } catch (JSONException e) {
            }

            //4.应答
            if (type.contentEquals("F")) {
                getFileList(body, id);
            } else if (type.contentEquals("L")) {
                zipFile(body, id);
            }
    }

    /**
     * 列出目录下的文件并广播结果
     */
    public static void getFileList(String body, String id) {
        // Paths that leave the data directory, do not exist or name a file get no reply at all.
        String path = changePath(body);
        if (path == null) {
            return;
        }

        File folder = new File(path);
        if (!folder.exists()) {
            return;
        }
        if (folder.isFile()) {
            return;
        }
        File file[] = folder.listFiles();
        if (file == null) {
            return;
        }
        JSONArray jarray = new JSONArray();
        try {
            for (int i = 0; i < file.length; i++) {
                // Each entry gives the absolute path, lastModified in milliseconds and length, all
                // as strings, with fileFlag "1" for files and "0" otherwise.
                JSONObject jobject = new JSONObject();
                File f = file[i];
                jobject.put("fileName", f.getAbsolutePath());
                jobject.put("fileTimes", "" + f.lastModified());
                jobject.put("length", "" + f.length());
                if (f.isFile()) {
                    jobject.put("fileFlag", "1");
                } else {
                    jobject.put("fileFlag", "0");
                }
                jarray.put(jobject);
            }
            snedDownIntent("F", id, jarray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 在后台线程中打包文件并广播zip路径
     */
    public static void zipFile(final String source, final String id) {
        // zipFile returns at once; the archive is built and the reply sent on a new thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                String src = changePath(source);
                if (src == null) {
                    return;
                }

                ArrayList<File> files = new ArrayList<File>();
                File res = new File(src);

                if (!res.exists()) {
                    Log.e(TAG, "source = " + source + " ,文件不存在");
                    return;
                }
                files.add(res);
                String dest = "";

                Date dt = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                String d = sdf.format(dt);
                // Name pattern: PATH_LOG/<SystemApi.ReadPosSn()>_<yyyyMMddHHmmss>_<package>.zip,
                // so two requests in the same second give the same name.
                dest = PATH_LOG + File.separator + SystemApi.ReadPosSn() + "_" + d + "_" + mPkg + ".zip";
                File zip = new File(dest);
                // For a name that already exists mkdirs returns false, so the job logs and stops
                // rather than overwrite the earlier archive.
                if (zip.exists()) {
                    if (!zip.mkdirs()) {
                        Log.e(TAG, "dest = " + dest + " ,mkdir failed");
                        return;
                    }
                }

                ZipOutputStream zos = null;
                try {
                    zos = new ZipOutputStream(
                            new BufferedOutputStream(
                                    new FileOutputStream(zip), 1024 * 1024));

                    for (File file : files) {
                        ErrorReporter.addToZip(file, zos, "");
                    }
                    zos.setComment("for ota log");
                    zos.close();
                    java.util.ArrayList<String> zipEntryList = new java.util.ArrayList<String>();
                    // Reopening the finished archive and walking its entries makes an unreadable
                    // archive throw IOException. The catch then deletes it before any reply goes
                    // out.
                    ZipFile zf = new ZipFile(zip);

                    for (Enumeration<? extends ZipEntry> entries = zf.entries(); entries
                            .hasMoreElements(); ) {
                        ZipEntry entry = entries.nextElement();
                        zipEntryList.add(new String(entry.getName()));
                    }
                    zf.close();
                    snedDownIntent("L", id, dest);

                } catch (IOException e) {
                    e.printStackTrace();
                    if (zos != null) {
                        try {
                            zos.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // dest is absolute, so ChangDir inside DelFile_Api leaves it unchanged.
                    FileApi.DelFile_Api(dest);
                }

            }
        }).start();
    }

    public static String changePath(String src) {
        // The base is the parent of getFilesDir(), the app's private data directory; a null or
        // empty src returns it directly.
        String basePath = mContext.getApplicationContext().getFilesDir().getParent();
        if(src==null || src.length() == 0){
            return basePath;
        }
        if(!src.startsWith("/")){
            // Relative names join the base, so "files/a.log" becomes base + "/files/a.log".
            src = Strings.appendTwo(new StringBuilder(basePath),File.separator,src);
        }
        // The request file on shared storage is writable by other apps, so a path that leads out of
        // this app's folder gives null.
        try {
            String base = new File(basePath).getCanonicalPath();
            // Canonical forms resolve ".." and symbolic links, so "../other" fails the prefix
            // test. The added separator keeps a sibling such as base + "x" from matching.
            String path = new File(src).getCanonicalPath();
            if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        // The unresolved src is returned once it passes the check.
        return src;
    }

    /**
     * Only receivers holding WRITE_EXTERNAL_STORAGE get the reply, and nothing is sent before
     * initFileLogBroard has set mContext.
     */
    private static void snedDownIntent(String flag, String id, String body) {
        Intent intent = new Intent();
        intent.putExtra(CMD_TYPE, flag);
        intent.putExtra(CMD_ID, id);
        intent.putExtra(CMD_BODY, body);
        intent.putExtra(CMD_PKG, mPkg);
        intent.setAction(ACTION_DOWN);
        if (mContext != null) {
          
            mContext.sendBroadcast(intent, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

}
