/*
 * Resolves and creates the app's storage directories, and does file chores: copying, writing,
 * sizing, formatting sizes, deleting, unzipping, downloading and MD5 hashing. Each root-path
 * getter picks external storage when it is mounted and the app's internal files directory
 * otherwise, then passes the path to mkDirs. mkDirs checks the string with isStringValid and
 * isFilePathValid and creates the directories. If mkDirs fails or throws, the getter returns an
 * empty string. The only shared state is the TAG constant, so the helpers need no call order.
 */
package com.tg.zhenxiangle.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.tg.zhenxiangle.Constant;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * All members are static except getFileCount, which can only be called on an instance.
 */
public class FileUtils
{
    /**
     * Log tag used by isFileNameValid.
     */
    private static String TAG = "FileUtils";

    /**
     * sdcard是否可用
     */
    public static boolean isMounted()
    {
        // Only MEDIA_MOUNTED counts; a read-only mount gives false, so every caller falls back to
        // internal storage.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    public static String getSDCardPath()
    {
        if (isMounted())
        {
            // Both branches end with a separator, so callers can append a relative directory name
            // straight away.
            return Environment.getExternalStorageDirectory().getPath() + File.separator;
        }
        else
        {
            return Constant.ROOT_PATH + File.separator;
        }
    }

    public static String getLogRootPath(Context context)
    {
        String path = "";
        if (isMounted())
        {
            try
            {
                // getExternalFilesDir can return null when storage is unavailable; the resulting
                // NullPointerException is caught and the fixed layout under the SD card root is
                // used.
                path = context.getExternalFilesDir("log").getAbsolutePath();
            } catch (Exception e)
            {
                path = getSDCardPath() + Constant.DIR_PATH + File.separator + "log" + File.separator;
            }
        }
        else
        {
            path = context.getFilesDir().getAbsolutePath();
        }
        try
        {
            // mkDirs keeps only the part up to the last slash, so a path without a trailing
            // separator creates its parent rather than the named directory itself.
            if (FileUtils.mkDirs(path))
            {
                return path;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    public static String getBookRootPath(Context context)
    {
        String path = "";
        if (isMounted())
        {
            try
            {
                // Uses the same fallback as getLogRootPath, with the "book" subdirectory.
                path = context.getExternalFilesDir("book").getAbsolutePath();
            } catch (Exception e)
            {
                path = getSDCardPath() + Constant.DIR_PATH + File.separator + "book" + File.separator;
            }
        }
        else
        {
            path = context.getFilesDir().getAbsolutePath();
        }

        try
        {
            if (FileUtils.mkDirs(path))
            {
                return path;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    public static String getPhotoRootPath(Context context)
    {
        String path = "";
        if (isMounted())
        {
            // Photo and video paths, like the log, book and crash fallbacks, end with a separator,
            // so mkDirs creates the full directory. The download path does not, so it creates only
            // its parent.
            path = getSDCardPath() + Constant.DIR_PATH + File.separator + "photos" + File.separator;
        }
        else
        {
            path = context.getFilesDir().getAbsolutePath();
        }
        try
        {
            // mkDirs throws MalformedURLException for a path that fails the pattern check; that
            // exception is caught here and turns into an empty string.
            if (FileUtils.mkDirs(path))
            {
                return path;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    public static String getVideoRootPath(Context context)
    {
        String path = "";
        if (isMounted())
        {
            path = getSDCardPath() + Constant.DIR_PATH + File.separator + "video" + File.separator;
        }
        else
        {
            path = context.getFilesDir().getAbsolutePath();
        }
        try
        {
            if (FileUtils.mkDirs(path))
            {
                return path;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDownloadRootPath(Context context)
    {
        String path = "";
        if (isMounted())
        {
            // For example ".../Download" has no trailing slash, so mkDirs trims it to ".../" and
            // checks only that parent.
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        }
        else
        {
            path = context.getFilesDir().getAbsolutePath();
        }
        try
        {
            if (FileUtils.mkDirs(path))
            {
                return path;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    public static String getCrashRootPath(Context context)
    {
        String path = "";
        if (isMounted())
        {
            try
            {
                // Same null fallback as the other getters; the fallback directory name here
                // differs from "crash".
                path = context.getExternalFilesDir("crash").getAbsolutePath();
            } catch (Exception e)
            {
                path = getSDCardPath() + Constant.DIR_PATH + File.separator + "cash" + File.separator;
            }

        }
        else
        {
            path = context.getFilesDir().getAbsolutePath();
        }
        try
        {
            if (FileUtils.mkDirs(path))
            {
                return path;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
        return "";
    }

    /**
     * check String
     *
     * @param str The str to be checked.
     */
    public static boolean isStringValid(String str)
    {
        // Whitespace-only strings count as invalid, e.g. "  " trims to "" and gives false.
        if (null == str || (str.trim().equals("")))
        {

            return false;
        }

        return true;
    }

    /**
     * In linux\windows, check whether the filepath is valid.
     *
     * @param filePath The filePath to be checked.
     */
    public static boolean isFilePathValid(String filePath) throws MalformedURLException
    {
        // Backslashes become slashes so Windows-style input passes the same pattern; the
        // reassignment affects only this local copy.
        filePath = filePath.replaceAll("\\\\", "/");
        filePath = filePath.trim();
        // The pattern allows an optional leading ".", "/" or letter, an optional colon, then a
        // slash and at least one character. For example "C:/dir/f", "./a" and "/sdcard/a" match,
        // but "relative/path" does not.
        Pattern pattern = Pattern.compile("(^\\.|^/|^[a-zA-Z])?:?/.+(/$)?");
        if (!pattern.matcher(filePath).matches())
        {
            Log.v("", "文件路径无效！");
            // An invalid path is reported by throwing rather than by returning false, so callers
            // such as mkDirs pass the exception up.
            throw new MalformedURLException("文件路径无效！");
        }
        return true;
    }

    public static boolean copyFile(String oldPath, String newPath)
    {
        try
        {
            int byteread = 0;
            File oldfile = new File(oldPath);
            // A missing source is skipped and gives false; an existing destination is overwritten.
            if (oldfile.exists())
            { //文件存在时
                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath))
                {
                    // Copies in 1 KB chunks; any IOException is caught below and gives false.
                    byte[] buffer = new byte[1024];
                    while ((byteread = inStream.read(buffer)) != -1)
                    {
                        fs.write(buffer, 0, byteread);
                    }
                }
                return true;
            }
        } catch (Exception e)
        {
            System.out.println("复制文件操作出错");
            e.printStackTrace();
        }
        return false;
    }

    public static void saveFile(Bitmap bm, String path) throws IOException
    {
        File myCaptureFile = new File(path);
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(myCaptureFile));
        // Compresses to JPEG at quality 80, whatever the path's extension.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        // The bitmap is recycled after saving, so the caller must not draw or reuse it afterwards.
        bm.recycle();
    }

    /**
     * create a file
     *
     * @param folder   file folder
     * @param fileName file name
     */

    public static File createFile(String folder, String fileName)
    {
        File destFile = new File(folder + File.separator + fileName);
        if (!destFile.exists())
        {
            // Creates any missing parent directories first; if createNewFile fails, the error is
            // printed and the File object is still returned.
            destFile.getParentFile().mkdirs();
            try
            {
                destFile.createNewFile();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return destFile;
    }

    /**
     * 根据byte数组，生成文件
     */
    public static boolean writeFile(byte[] bfile, String filePath,
                                    String fileName)
    {
        boolean result = false;
        FileOutputStream fos = null;
        String pathName = "";

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
        {
            // The file goes to "<external root>/<filePath>/<fileName>", e.g. filePath "app/img"
            // with fileName "a.jpg" gives "<root>/app/img/a.jpg".
            pathName = Environment.getExternalStorageDirectory() + File.separator + filePath + File.separator;
        }
        else
        {
            // When storage is not mounted, pathName is empty, so the file name is resolved against
            // the process's working directory.
            pathName = "";
        }
        File file = null;
        File dir = new File(pathName);
        if (!dir.exists())
        {
            dir.mkdirs();
        }
        file = new File(pathName + fileName);
        try
        {
            fos = new FileOutputStream(file);
            fos.write(bfile);
            // Set only after the whole array is written, so a failed open or write leaves the
            // result false.
            result = true;
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            try
            {
                if (fos != null)
                {
                    fos.close();
                }
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static long getFileSize(String path)
    {
        File f = new File(path);
        long size = 0;
        if (f.exists())
        {
            // A missing file gives 0, the same as an empty file.
            size = f.length();
        }
        return size;
    }

    public static String getFileSize(long size)
    {

        if (size <= 0) return "0";
        DecimalFormat df = new DecimalFormat("##.##");
        // Sizes below 1 MB are shown in KB and larger ones in MB, with up to two decimals. For
        // example 1536 gives "1.5K" and 2097152 gives "2M".
        float temp = (float) size / 1024;
        if (temp >= 1024)
        {
            return df.format(temp / 1024) + "M";
        }
        else
        {
            return df.format(temp) + "K";
        }

    }

    /**
     * 转换文件大小
     */
    public static String formatFileSize(long fileNum) {
        // "#.00" always prints two decimals and drops a leading zero. For example 512 gives
        // "512.00B", 1536 gives "1.50KB" and 0 gives ".00B". Anything of at least 1 GB is shown in
        // G.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileNum < 1024) {
            fileSizeString = df.format((double) fileNum) + "B";
        } else if (fileNum < 1048576) {
            fileSizeString = df.format((double) fileNum / 1024) + "KB";
        } else if (fileNum < 1073741824) {
            fileSizeString = df.format((double) fileNum / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileNum / 1073741824) + "G";
        }
        return fileSizeString;
    }

    /**
     * 取SD卡文件夹大小
     */
    public static long getDirSize(File f) {
        if (f == null) {
            return 0;
        }
        if (!f.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = f.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                // A subdirectory adds both its own entry length and, through recursion, the total
                // of its contents.
                dirSize += file.length();
                dirSize += getDirSize(file); // 递归调用继续统计
            }
        }
        return dirSize;
    }


    /**
     * 递归求取目录文件个数
     */
    public long getFileCount(File f) {
        long size = 0;
        File flist[] = f.listFiles();
        size = flist.length;
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                // Each subdirectory was counted once in the listing length; its own count is added
                // and the 1 for the directory is taken back. For example 2 files plus a
                // subdirectory holding 3 files gives 3 + 3 - 1 = 5.
                size = size + getFileCount(flist[i]);
                size--;
            }
        }
        return size;
    }

    public static byte[] toBytes(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int ch;
        // Reads one byte per call until end of stream; the input stream is left open for the
        // caller to close.
        while ((ch = in.read()) != -1)
        {
            out.write(ch);
        }
        byte buffer[] = out.toByteArray();
        out.close();
        return buffer;
    }

    /**
     * 检查文件是否存在，true表示存在，false相反
     */
    public static boolean checkFileExists(String strFile)
    {
        boolean blnReturn = false;
        // An empty string gives false without touching the filesystem.
        if (!strFile.equals(""))
        {
            File fp = new File(strFile);
            blnReturn = fp.exists();
            fp = null;
            System.gc();
        }
        return blnReturn;

    }

    /**
     * 删除目录下的文件（子目录中的文件递归删除）
     *
     * @param dir 要删除的目录的文件路径
     * @return 目录下的文件全部删除成功返回true，否则返回false
     */
    public static boolean deleteDir(String dir)
    {
        // Refuses an empty path and the filesystem root.
        if (dir == null || dir.equals("") || dir.equals("/"))
        {
            return false;
        }
        boolean success = false;
        File dirFile = new File(dir);
        if (dirFile.exists())
        {
            File[] arr = dirFile.listFiles();
            if (arr == null)
            {
                success = true;
            }
            else
            {
                success = true;
                // Only files are deleted; subdirectories are emptied recursively but stay in
                // place, so the tree of directories remains.
                for (File file : arr)
                {
                    if (file.isDirectory())
                    {
                        // A failure inside a subdirectory also makes this return false, as does a
                        // missing dir.
                        if (!deleteDir(file.getPath()))
                        {
                            success = false;
                        }
                    }
                    else
                    {
                        if (!file.delete())
                        {
                            success = false;
                        }
                    }
                }
            }
        }
        return success;
    }

    /**
     * 获取剩余空间的大小
     *
     * @return SD卡中未使用的空间（KB），未挂载时返回-1
     */
    public static long getFreeDiskSpace()
    {
        String status = Environment.getExternalStorageState();
        long freeSpace = 0;
        if (status.equals(Environment.MEDIA_MOUNTED))
        {
            try
            {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                // The block size is widened to long before multiplying, so the product does not
                // overflow int. For example 1,000,000 available blocks of 4096 bytes gives
                // 4,000,000 KB.
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                freeSpace = availableBlocks * blockSize / 1024;
            } catch (Exception e)
            {
                // A StatFs failure leaves freeSpace at 0, which differs from the -1 returned when
                // storage is not mounted.
                e.printStackTrace();
            }
        }
        else
        {
            return -1;
        }
        return freeSpace;
    }

    public static boolean createDirectory(String strDir)
    {
        boolean blnReturn = false;
        if (!strDir.equals(""))
        {
            File sdDir = Environment.getExternalStorageDirectory();
            // strDir is appended with no separator, so it needs a leading slash, e.g. "/app" gives
            // "<root>/app". mkdir creates only the last level.
            File fp = new File(sdDir.toString() + strDir);
            fp.mkdir();
            fp = null;
            // The result is true for any non-empty name, whether or not mkdir succeeded.
            blnReturn = true;
        }
        return blnReturn;
    }

    public static boolean checkSaveLocationExists()
    {
        String sDCardStatus = Environment.getExternalStorageState();
        boolean blnReturn = false;
        if (sDCardStatus.equals(Environment.MEDIA_MOUNTED))
        {
            blnReturn = true;
        }
        return blnReturn;
    }

    /**
     * 删除目录的文件以及目录
     */
    public static boolean deleteDirectory(String strDir)
    {
        SecurityManager checker = new SecurityManager();
        boolean blnReturn = false;
        if (!strDir.equals(""))
        {
            File sdDir = Environment.getExternalStorageDirectory();
            File fp = new File(sdDir.toString() + strDir);
            checker.checkDelete(fp.toString());
            if (fp.isDirectory())
            {
                String[] f = fp.list();
                try
                {
                    // Deletes only the direct entries, by name. A non-empty subdirectory cannot be
                    // deleted, and then the final delete of fp fails as well.
                    for (int i = 0; i < f.length; i++)
                    {
                        File del = new File(fp.toString() + "/"
                                + f[i]);
                        del.delete();
                        del = null;
                    }
                    blnReturn = fp.delete();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            checker = null;
            fp = null;
        }
        return blnReturn;
    }

    public static boolean deleteFile(String strFile)
    {
        boolean blnReturn = false;
        if (TextUtils.isEmpty(strFile))
        {
            return false;
        }
        SecurityManager checker = new SecurityManager();
        File fp = new File(strFile);
        checker.checkDelete(fp.toString());
        // Only regular files are deleted; a directory or a missing path gives false.
        if (fp.isFile())
        {
            try
            {
                blnReturn = fp.delete();
            } catch (SecurityException e)
            {
                e.printStackTrace();
            }
        }
        return blnReturn;
    }

    /**
     * 解压缩
     *
     * @return 0
     */
    @SuppressWarnings("rawtypes")
    public static int unZipFile(File zipFile, String folderPath)
            throws ZipException, IOException
    {
        ZipFile zf = new ZipFile(zipFile);
        // The canonical base, with a trailing separator, is what each entry's resolved path is
        // compared against.
        String basePath = new File(folderPath + "/").getCanonicalPath();
        if (!basePath.endsWith(File.separator))
        {
            basePath = basePath + File.separator;
        }

        Enumeration currentEnum = zf.entries();
        byte[] b = new byte[1024];
        while (currentEnum.hasMoreElements())
        {
            ZipEntry entry = (ZipEntry) currentEnum.nextElement();
            File file = new File(folderPath + "/" + entry.getName());
            String canonicalPath = file.getCanonicalPath();
            // An entry must resolve inside the base directory or to the base itself. Otherwise the
            // archive is closed and extraction stops, with the entries written so far left on
            // disk.
            if (!canonicalPath.startsWith(basePath)
                    && !(canonicalPath + File.separator).equals(basePath))
            {
                zf.close();
                throw new ZipException("Entry is outside of the target dir: " + entry.getName());
            }
            if (entry.isDirectory())
            {
                // Directory entries are created outright, and file entries create missing parents,
                // so archives without explicit directory entries still extract.
                file.mkdirs();
            }
            else
            {
                if (!file.getParentFile().exists())
                {
                    file.getParentFile().mkdirs();
                }
                Log.d("upZipFile", "ze.getName() = " + entry.getName());
                OutputStream os = new BufferedOutputStream(
                        new FileOutputStream(file));
                InputStream is = new BufferedInputStream(
                        zf.getInputStream(entry));
                int readLen = 0;
                while ((readLen = is.read(b, 0, 1024)) != -1)
                {
                    os.write(b, 0, readLen);
                }
                is.close();
                os.close();
            }
        }// Enumeration end
        zf.close();
        Log.d("upZipFile", "finish");

        // Always 0 on completion; every failure is reported by an exception instead.
        return 0;
    }

    /**
     * 根据文件地址下载至某一文件夹中
     */
    public static void downFile(String address, String path, String name) throws IOException
    {
        String fname = name;
        if (null == fname || "".equals(fname))
            fname = address.substring(address.lastIndexOf("/") + 1);
        URL remote = new URL(address);
        URLConnection urlConn = remote.openConnection();
        urlConn.connect();
        InputStream instream = urlConn.getInputStream();
        try
        {
            int fileSize = urlConn.getContentLength();

            // A server that reports no content length (-1) makes the download fail before anything
            // is written.
            if (fileSize <= 0)
                throw new RuntimeException("无法获知文件大小 ");

            if (instream == null)
                throw new RuntimeException("无法获取文件");

            // Writes to "<path>/<fname>" and overwrites any existing file of that name.
            try (FileOutputStream outstream = new FileOutputStream(
                    path + File.separator + fname))
            {
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = instream.read(buffer)) != -1)
                {
                    outstream.write(buffer, 0, len);
                }
            }
        } finally
        {
            // Both streams are closed on every path.
            instream.close();
        }
    }

    /**
     * 新建目录
     *
     * @param filePath The filePath to be created.
     */
    public static boolean mkDirs(String filePath) throws MalformedURLException
    {

        if (!isStringValid(filePath)) return false;

        if (!isFilePathValid(filePath)) return false;

        // Keeps everything up to and including the last slash. For example "/sdcard/app/photos/"
        // stays whole, while "/sdcard/app/log" becomes "/sdcard/app/".
        filePath = filePath.substring(0, filePath.lastIndexOf("/") + 1);

        File file = new File(filePath);

        if (!file.exists())
        {
            try
            {
                if (file.mkdirs()) return true;
            } catch (Exception e)
            {

            }
            return false;
        }

        // A directory that already exists counts as success.
        return true;
    }

    /**
     * Check validation of FileName
     *
     * @param fileName The fineName to be checked.
     */
    public static boolean isFileNameValid(String fileName)
    {
        try
        {
            // Needs a letters-and-digits base, exactly one dot and a 3 or 4 letter extension. For
            // example "photo.jpeg" matches, but "video.mp4" (digit in the extension) and "a.b.jpg"
            // do not.
            Pattern pattern = Pattern.compile("^([a-z|A-Z|\\d]+)[.]{1}([A-Z|a-z]{3,4})$");
            return pattern.matcher(fileName).matches();
        } catch (Exception e)
        {
            e.printStackTrace();
            Log.v(TAG, "文件名无效！");
            return false;
        }
    }

    /**
     * @param file File 或者 目录
     * @return If the directory was deleted, return true; else false.
     */
    public static boolean deleteFile(File file)
    {
        boolean flag = true;
        if (file.exists())
        {
            if (file.isDirectory())
            {
                File[] files = file.listFiles();
                for (File childFile : files)
                {
                    // The non-short-circuit & means every child is still tried after one fails,
                    // and the overall result records any failure.
                    flag = flag & deleteFile(childFile);
                }
                flag = flag & file.delete();
            }
            if (file.isFile())
            {
                flag = flag & file.delete();
            }

            if (!flag)
            {
                Log.e(null, "Delete failed;");
            }
            return flag;
        }
        else
        {
            Log.e(null, "File does not exist.");
            // A missing path gives false, unlike deleteDir, which also returns false here but
            // without logging.
            return false;
        }
    }

    /**
     * Get file name from path, not including suffix
     * <p> <pre>
     *      getFileName("/mnt/sdcard/video.mp4") -> video
     * </pre>
     *
     * @param filePath The path of file
     * @return file name
     */
    public static String getFileName(String filePath)
    {
        int firstIndex = filePath.lastIndexOf("/");
        int lastIndex = filePath.lastIndexOf(".");
        // If there is no slash or no dot, an empty string is returned rather than a partial name.
        if (firstIndex == -1 || lastIndex == -1)
        {
            return "";
        }
        return filePath.substring(firstIndex + 1, lastIndex);
    }

    public static String getFileMD5(File file)
    {
        if (!file.isFile())
        {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[8192];
        int len;
        try
        {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer)) != -1)
            {
                digest.update(buffer, 0, len);
            }
            // Signum 1 reads the digest as a positive number, and %032x pads it with leading zeros
            // to the full 32 hex digits.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            return String.format("%032x", bigInt);
        } catch (Exception e)
        {
            e.printStackTrace();
            // Returns null on any read or digest error, the same as for a path that is not a
            // regular file.
            return null;
        } finally
        {
            try
            {
                in.close();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

}
