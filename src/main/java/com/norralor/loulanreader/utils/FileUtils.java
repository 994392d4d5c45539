/*
 * Helpers for app files and sizes: they create or delete files on disk or through MediaStore, read
 * a file's extension and size, sum a folder tree, and turn size strings into readable text. Each
 * getFormatSize(String…) variant converts its input to bytes and passes it to
 * getFormatSize(double), which steps up through KB, MB, GB and TB. Errors are swallowed. Creation
 * returns the File whether or not it was made, and a bad size string yields "0KB". The application
 * Context comes from AppUtils, and the methods keep no state of their own.
 */
package com.norralor.loulanreader.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.IntDef;

import com.common.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.BigDecimal;

/**
 * File相关工具
 */
public class FileUtils {

    /**
     * 创建文件
     */
    public static File createFile(String filePath){
        File file = new File(filePath);
        // Delegates to createFile(File), so an existing file is returned as is and is not
        // truncated.
        return createFile(file);
    }

    /**
     * 创建一个文件
     */
    public static File createFile(File file){
        // Null is passed straight back, so callers must check the result before use.
        if(file==null){
            return file;
        }
        //判断文件是否存在
        if(file.exists()){
            return file;
        }
        try {
            // The boolean result and any IOException, for example when the parent directory does
            // not exist, are ignored. The same File is returned either way, so call exists() to
            // learn whether it was made.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 在app对应类型的外部文件夹中，创建一个文件
     */
    public static File createFile(String type,String fileName){
        //获得app对应类型的外部文件夹
        File externalFilesDir = AppUtils.getContext().getExternalFilesDir(type);
        // getExternalFilesDir returns null when shared storage is not available, and that null
        // reaches the caller instead of a File.
        if(externalFilesDir==null){
            return null;
        }
        String filesPath = externalFilesDir.getAbsolutePath();
        // fileName may contain sub-folders only if they already exist. Parents are not created
        // here, so createNewFile would throw, the exception would be logged, and the uncreated
        // File would still be returned.
        File file = new File(filesPath+ File.separator+fileName);
        try {
            // There is no exists() check here, but createNewFile returns false and leaves an
            // existing file untouched.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /***
     * 获取文件后缀
     * @param file 文件
     * @return 文件后缀
     */
    public static String getExtensionName(File file) {
        if (file == null) {
            return "";
        }
        String extName = "";
        try {
            // With no dot, lastIndexOf gives -1 and substring(0) returns the whole name. So
            // "book.epub" gives "epub", "README" gives "README", and "a." gives an empty string.
            int dot = file.getName().lastIndexOf(".");
            extName = file.getName().substring(dot + 1);
        } catch (Exception e) {
            extName = "";
        }
        return extName;
    }

    /**
     * 在手机存储的system - downloads中创建一个文件
     */
    private Uri createDownloadFile(String fileRelPath,String fileName,String mimeType){
        ContentResolver contentResolver = AppUtils.getContext().getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME,fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE,mimeType);
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS+File.separator+fileRelPath);
        Uri uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
        return uri;
    }

    /**
     * 在相册中创建一个图片(如果没有文件夹，会自动创建)
     */
    public static Uri createImageFile(String fileRelPath,String disPlayName,String type){
        // This inserts into the Images collection with a Pictures-based RELATIVE_PATH. The Uri
        // may be null if the insert is rejected.
        ContentResolver contentResolver = AppUtils.getContext().getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME,disPlayName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE,type);
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES+File.separator+fileRelPath);
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        return uri;
    }

    /**
     * 删除文件
     */
    public static void deleteFile(Uri uri){
        ContentResolver contentResolver = AppUtils.getContext().getContentResolver();
        // The count of deleted rows is discarded, so callers cannot tell whether anything was
        // removed.
        contentResolver.delete(uri,null,null);
    }

    /**
     * 删除一个文件
     */
    public static boolean deleteFile(File file){
        if(file!=null && file.exists()){
            // File.delete removes a directory only when it is empty. The result shows whether the
            // deletion succeeded.
            return file.delete();
        }
        return false;
    }

    /**
     *根据Double值和输入单位，返回合适单位的值
     */
    public static String getFormatSize(String value, @FileSize int inputUnit){
        // Empty input yields "0KB", the same text a parse failure gives.
        if(CheckUtils.checkEmpty(value)){
            return "0KB";
        }
        double unitSize = 0.0;
        try {
            // Each case scales the value to bytes. An inputUnit outside 1 to 6 leaves unitSize at
            // 0.0, which formats as "0.0Byte(s)".
            switch (inputUnit) {
                case FileSizeUnit.BYTE:
                    unitSize = 1;
                    unitSize = unitSize*Double.parseDouble(value);
                    break;
                case FileSizeUnit.KB:
                    unitSize = 1024;
                    unitSize = unitSize*Double.parseDouble(value);
                    break;
                case FileSizeUnit.MB:
                    unitSize = 1024*1024;
                    unitSize = unitSize*Double.parseDouble(value);
                    break;
                case FileSizeUnit.GB:
                    unitSize = 1024*1024*1024;
                    unitSize = unitSize*Double.parseDouble(value);
                    break;
                case FileSizeUnit.TB:
                    // The 1024.0 literal makes the product a double, because 1024 to the fourth
                    // power would overflow int. The GB constant, 2^30, still fits in an int.
                    unitSize = 1024.0*1024*1024*1024;
                    unitSize = unitSize*Double.parseDouble(value);
                    break;
                case FileSizeUnit.PB:
                    unitSize = 1024.0*1024*1024*1024*1024;
                    unitSize = unitSize*Double.parseDouble(value);
                    break;
            }
            // Example: value "1.5" with MB gives 1572864 bytes; dividing by 1024 twice gives 1.5,
            // so the result is "1.50MB".
            return getFormatSize(unitSize);
        } catch (Exception e) {
            return "0KB";
        }
    }

    /**
     * 单位是byte或者是KB
     * @param value 需要格式的数据
     * @param byteSize 为true时数据单位是KB，需换算成byte
     */
    public static String getFormatSize(String value,boolean byteSize){
        if(CheckUtils.checkEmpty(value)){
            return "0KB";
        }
        // true multiplies by 1024 and treats value as KB; false treats it as bytes.
        double unitSize = byteSize?1024:1;
        try {
            unitSize = unitSize*Double.parseDouble(value);
            return getFormatSize(unitSize);
        } catch (Exception e) {
            return "0KB";
        }
    }

    /**
     * 接受一个KB单位值，返回合适的格式
     */
    public static String getFormatSize(String value){
        if(CheckUtils.checkEmpty(value)){
            return "0KB";
        }
        // The input is always taken as KB: "2048" becomes 2097152 bytes and then "2.00MB".
        double unitSize = 1024;
        try {
            unitSize = unitSize*Double.parseDouble(value);
            return getFormatSize(unitSize);
        } catch (Exception e) {
            return "0KB";
        }
    }

    /**
     * 把一个字符串的文件大小转成字节
     */
    public static long getFileSize(String sizeStr){
        try {
            // Only whole numbers parse, so "1.5", null or text all give 0.
            return Long.parseLong(sizeStr);
        }catch (Exception e){
            return 0;
        }
    }

    /**
     * 根据byte(s)返回合适的格式 byte(s)
     */
    public static String getFormatSize(double unitSize){
        if(unitSize<1024){
            // Below 1024 the raw double is concatenated, so 512 prints as "512.0Byte(s)".
            return unitSize+"Byte(s)";
        }
        // Each step divides by 1024 and rounds half-up to two decimals: 1536 bytes become 1.5,
        // printed as "1.50KB".
        unitSize = unitSize / 1024;
        if(unitSize < 1024){
            BigDecimal setScale = new BigDecimal(Double.toString(unitSize)).setScale(2,BigDecimal.ROUND_HALF_UP);
            return setScale.toPlainString()+"KB";
        }
        unitSize = unitSize / 1024;
        if(unitSize < 1024){
            BigDecimal setScale = new BigDecimal(Double.toString(unitSize)).setScale(2,BigDecimal.ROUND_HALF_UP);
            return setScale.toPlainString()+"MB";
        }
        unitSize = unitSize / 1024;
        if(unitSize<1024){
            BigDecimal setScale = new BigDecimal(Double.toString(unitSize)).setScale(2,BigDecimal.ROUND_HALF_UP);
            return setScale.toPlainString()+"GB";
        }else {
            // TB is the top unit, so anything larger stays in TB. For example, 1 PB reaches here
            // as 1024 and prints "1024.00TB".
            BigDecimal setScale = new BigDecimal(unitSize).setScale(2,BigDecimal.ROUND_HALF_UP);
            return setScale.toPlainString()+"TB";
        }
    }

    /**
     * 获取文件的大小，单位是Byte
     */
    public static long getFileSize(File file){
        // File.length returns 0 for a missing file, so both null and missing files give 0.
        if(file == null || file.length()<=0){
            return 0;
        }
        return file.length();
    }

    /**
     * Sums the lengths of all regular files below folder, recursing into each sub-directory, and
     * each recursive call catches its own errors. At the top level, if folder is null or listFiles
     * returns null (not a directory, or unreadable), the exception is logged and 0 is returned.
     */
    public static long getFolderSize(File folder){
        long size = 0;
        try {
            File[] files = folder.listFiles();
            for(File file:files){
                if(file.isDirectory()){
                    size = size+getFolderSize(file);
                }else {
                    size = size+file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 文件大小的单位
     */
    @IntDef({FileSizeUnit.BYTE,FileSizeUnit.KB,FileSizeUnit.MB,FileSizeUnit.GB,FileSizeUnit.TB,FileSizeUnit.PB})
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.METHOD,ElementType.PARAMETER})
    @interface FileSize{}

    public static class FileSizeUnit{
        public static final int BYTE = 1;//B
        public static final int KB   = 2;//KB
        public static final int MB   = 3;//MB
        public static final int GB   = 4;//GB
        public static final int TB   = 5;//TB
        public static final int PB   = 6;//PB
    }
}
