package com.norralor.loulanreader.utils;

import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.FileHeader;
import com.hzy.libp7zip.P7ZipApi;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

public class ZipUtils {


    public static boolean upCompress(String srcPath, String descPath) {
        String cmd = ZipUtils.getExtractCmd(srcPath, descPath);
        int rtnCode = P7ZipApi.executeCommand(cmd);
        return rtnCode == 0;
    }

    private static File checkInside(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("条目路径不在解压目录内: " + target.getPath());
        }
        return target;
    }

    public static String getExtractCmd(String srcPath, String descPath) {
        return String.format("7z x '%s' '-o%s' -aoa", srcPath, descPath);
    }


    public static String getCompressCmd(String srcDirPath, String outPutFilePath, String outputType) {
        return String.format("7z a -t%s '%s' '%s'", outputType, outPutFilePath, srcDirPath);
    }


    public static boolean upZ7File(String filePath, String decompresSavePath) {
        try {
            filePath = filePath.replaceAll("\\.rar$", ".7z");
            //解压到指定目录
            File file = new File(decompresSavePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            new File(filePath);
            File file3 = new File(filePath);
            //查看文件是否存在
            if (!file3.exists()) {
                throw new Exception("要解压的文件不存在!");
            }
            SevenZFile sevenZFile = new SevenZFile(file3);
            SevenZArchiveEntry entry = sevenZFile.getNextEntry();
            while (entry != null) {
                //得到条目名
                String name = entry.getName();
                //目录直接创建
                if (entry.isDirectory()) {
                    File file22 = checkInside(new File(file, ""), new File(file, name));
                    file22.mkdirs();
                } else {
                    File file1 = checkInside(new File(file, ""), new File(file, name));
                    //有的是一层的有的是两层的所以要做一下判断
                    int end = name.lastIndexOf(File.separator);
                    String firstName = "";
                    if (end == -1) {
                        firstName = "";
                    } else {
                        firstName = name.substring(0, end);
                    }
                    File file2 = new File(file, firstName);
                    // 父目录不存在时创建
                    if (!file2.exists() || !file2.isDirectory()) {
                        file2.mkdirs();
                    }
                    OutputStream out = new FileOutputStream(file1);

                    byte[] content = new byte[1024];
                    int he = 0;
                    while ((he = sevenZFile.read(content)) != -1) {
                        out.write(content, 0, he);
                    }
                    out.flush();
                    out.close();
                }
                entry = sevenZFile.getNextEntry();
            }
            sevenZFile.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }


    /**
     * 实现解压缩的代码
     *
     * @param zipFilePath
     * @param decompresSavePath
     * @return
     */
    @SuppressWarnings("rawtypes")
    public static boolean unZipFile(String zipFilePath, String decompresSavePath) {
        try {
            if (!zipFilePath.toLowerCase().endsWith(".zip")) {
                System.out.println("非zip文件！");
                return false;
            }
            File fileDest = new File(decompresSavePath);
            if (!fileDest.exists()) {
                fileDest.mkdirs();
            }
            File fileZip = new File(zipFilePath);
            ZipFile zipFile = new ZipFile(zipFilePath, "GBK"); // 支持中文
            if (!fileZip.exists() && fileZip.length() <= 0) {
                throw new Exception("要解压的文件不存在!");
            }

            String strPath, gbkPath, strtemp;
            File tempFile = new File(decompresSavePath);
            strPath = tempFile.getAbsolutePath();
            Enumeration e = zipFile.getEntries();
            while (e.hasMoreElements()) {
                ZipEntry zipEnt = (ZipEntry) e.nextElement();

                gbkPath = zipEnt.getName();
                if (zipEnt.isDirectory()) {
                    continue;
                } else {
                    // 读写文件
                    InputStream is;
                    BufferedInputStream bis;
                    is = zipFile.getInputStream(zipEnt);
                    bis = new BufferedInputStream(is);
                    gbkPath = zipEnt.getName();
                    strtemp = strPath + File.separator + gbkPath;
                    checkInside(new File(strPath), new File(strtemp));
                    for (int m = 0; m < gbkPath.length(); m++) {
                        if (gbkPath.substring(m, m + 1).equalsIgnoreCase("/")) {

                            String DirectoryName = strPath + File.separator + gbkPath.substring(0, m);
                            File Spilit = new File(DirectoryName);
                            if (!Spilit.exists()) {
                                Spilit.mkdir();
                            }
                        }
                    }
                    FileOutputStream fos = new FileOutputStream(strtemp);
                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                    int c;
                    while ((c = bis.read()) != -1) {
                        bos.write((byte) c);
                    }
                    bos.close();
                    fos.close();
                    bis.close();
                }
            }
            zipFile.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 实现rar文件的解压缩功能
     *
     * @param rarFilePath
     * @param decompresSavePath
     * @return
     */
    public static boolean unRarFile(String rarFilePath, String decompresSavePath) {

        if (!rarFilePath.toLowerCase().endsWith(".rar")) {
            System.out.println("非rar文件！");
            return false;
        }

        //判断文件是否存在
        File dstDiretory = new File(decompresSavePath);
        if (!dstDiretory.exists()) {// 目标目录不存在时，创建该文件夹
            dstDiretory.mkdirs();
        }
        try {
            Archive a = new Archive(new File(rarFilePath));
            FileHeader fh = a.nextFileHeader();
            if (fh == null) {
                return false;
            }
            while (fh != null) {
                //1.优先使用Unicode文件名，没有时使用普通文件名
                String compressFileName = "";
                if (fh.getFileNameW().isEmpty()) {
                    compressFileName = fh.getFileNameString();
                } else {
                    compressFileName = fh.getFileNameW();
                }
                if (!fh.isDirectory()) {
                    File file = checkInside(new File(decompresSavePath + File.separator),
                            new File(decompresSavePath + File.separator + compressFileName.trim()));
                    //2.创建文件父目录
                    //文件夹不用，但这个文件没有父目录
                    if (!file.exists()) {
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        file.createNewFile();
                    }

                    FileOutputStream out = new FileOutputStream(file);

                    try {
                        a.extractFile(fh, out);
                    } catch (RarException e) {
                        e.printStackTrace();
                    }
                    out.close();
                }
                fh = a.nextFileHeader();
            }
            a.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
