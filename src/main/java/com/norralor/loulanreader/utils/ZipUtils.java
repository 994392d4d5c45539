/*
 * Extracts archives into a directory in one of four ways: a 7z command run through P7ZipApi,
 * Commons Compress for 7z files, Ant's zip classes for zip files, and junrar for rar files. The
 * three Java-side extractors resolve each entry's output file against the destination and pass it
 * to checkInside before writing. They also create missing parent directories themselves. Each
 * reports a boolean and prints any exception instead of throwing it. The two command builders only
 * format strings.
 */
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
        // P7ZipApi returns the command's exit code, and only 0 counts as success.
        int rtnCode = P7ZipApi.executeCommand(cmd);
        return rtnCode == 0;
    }

    private static File checkInside(File base, File target) throws IOException {
        // Both paths are made canonical so that "..", "." and symbolic links are resolved before
        // comparing. With base /data/out, an entry resolving to /data/out/a.txt passes, while
        // /data/out2/a.txt or /data/a.txt throws.
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The trailing separator stops a sibling such as /data/out2 from matching the prefix
        // /data/out. The base itself is still accepted.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("条目路径不在解压目录内: " + target.getPath());
        }
        return target;
    }

    public static String getExtractCmd(String srcPath, String descPath) {
        // In 7z syntax, x extracts with full stored paths, -o takes the output directory with no
        // space, and -aoa overwrites existing files without asking. The quotes keep paths with
        // spaces as one argument.
        return String.format("7z x '%s' '-o%s' -aoa", srcPath, descPath);
    }


    public static String getCompressCmd(String srcDirPath, String outPutFilePath, String outputType) {
        // a adds to an archive and -t picks its type; outputType "zip" gives "7z a -tzip 'out.zip'
        // 'dir'".
        return String.format("7z a -t%s '%s' '%s'", outputType, outPutFilePath, srcDirPath);
    }


    public static boolean upZ7File(String filePath, String destDirPath) {
        try {
            filePath = filePath.replaceAll("\\.rar$", ".7z");
            //解压到指定目录
            File destDir = new File(destDirPath);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            File archiveFile = new File(filePath);
            //查看文件是否存在
            if (!archiveFile.exists()) {
                throw new Exception("要解压的文件不存在!");
            }
            // read always returns data of the entry last given by getNextEntry, so each file is
            // copied fully before advancing.
            SevenZFile sevenZFile = new SevenZFile(archiveFile);
            SevenZArchiveEntry entry = sevenZFile.getNextEntry();
            while (entry != null) {
                //得到条目名
                String name = entry.getName();
                //目录直接创建
                if (entry.isDirectory()) {
                    File dir = checkInside(new File(destDir, ""), new File(destDir, name));
                    dir.mkdirs();
                } else {
                    File outFile = checkInside(new File(destDir, ""), new File(destDir, name));
                    //有的是一层的有的是两层的所以要做一下判断
                    int end = name.lastIndexOf(File.separator);
                    String firstName = "";
                    if (end == -1) {
                        firstName = "";
                    } else {
                        firstName = name.substring(0, end);
                    }
                    File parentDir = new File(destDir, firstName);
                    // 父目录不存在时创建
                    if (!parentDir.exists() || !parentDir.isDirectory()) {
                        parentDir.mkdirs();
                    }
                    OutputStream out = new FileOutputStream(outFile);

                    byte[] content = new byte[1024];
                    int count = 0;
                    // -1 marks the end of the current entry, not the whole archive.
                    while ((count = sevenZFile.read(content)) != -1) {
                        out.write(content, 0, count);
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
     * @param destDirPath
     * @return
     */
    @SuppressWarnings("rawtypes")
    public static boolean unZipFile(String zipFilePath, String destDirPath) {
        try {
            if (!zipFilePath.toLowerCase().endsWith(".zip")) {
                System.out.println("非zip文件！");
                return false;
            }
            File fileDest = new File(destDirPath);
            if (!fileDest.exists()) {
                fileDest.mkdirs();
            }
            File fileZip = new File(zipFilePath);
            // Entry names are decoded as GBK so Chinese file names come out readable.
            ZipFile zipFile = new ZipFile(zipFilePath, "GBK"); // 支持中文
            if (!fileZip.exists() && fileZip.length() <= 0) {
                throw new Exception("要解压的文件不存在!");
            }

            String destAbsPath, entryName, outPath;
            File tempFile = new File(destDirPath);
            destAbsPath = tempFile.getAbsolutePath();
            Enumeration e = zipFile.getEntries();
            while (e.hasMoreElements()) {
                ZipEntry zipEnt = (ZipEntry) e.nextElement();

                entryName = zipEnt.getName();
                // Directory entries are skipped, because the loop below creates every directory a
                // file's path needs. Empty directories are therefore not recreated.
                if (zipEnt.isDirectory()) {
                    continue;
                } else {
                    // 读写文件
                    InputStream is;
                    BufferedInputStream bis;
                    is = zipFile.getInputStream(zipEnt);
                    bis = new BufferedInputStream(is);
                    entryName = zipEnt.getName();
                    outPath = destAbsPath + File.separator + entryName;
                    checkInside(new File(destAbsPath), new File(outPath));
                    // Each "/" marks one ancestor, visited shortest first, so a single-level mkdir
                    // suffices: "x/y/z.txt" creates x, then x/y.
                    for (int m = 0; m < entryName.length(); m++) {
                        if (entryName.substring(m, m + 1).equalsIgnoreCase("/")) {

                            String dirName = destAbsPath + File.separator + entryName.substring(0, m);
                            File dir = new File(dirName);
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                        }
                    }
                    FileOutputStream fos = new FileOutputStream(outPath);
                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                    int c;
                    // Bytes are copied one at a time, and the buffered streams on both sides keep
                    // this from reaching the file system per byte.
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
     * @param destDirPath
     * @return
     */
    public static boolean unRarFile(String rarFilePath, String destDirPath) {

        if (!rarFilePath.toLowerCase().endsWith(".rar")) {
            System.out.println("非rar文件！");
            return false;
        }

        //判断文件是否存在
        File destDir = new File(destDirPath);
        if (!destDir.exists()) {// 目标目录不存在时，创建该文件夹
            destDir.mkdirs();
        }
        try {
            Archive a = new Archive(new File(rarFilePath));
            FileHeader fh = a.nextFileHeader();
            // An archive with no headers returns false.
            if (fh == null) {
                return false;
            }
            while (fh != null) {
                //1.优先使用Unicode文件名，没有时使用普通文件名
                String compressFileName = "";
                // The Unicode name is used unless getFileNameW is empty.
                if (fh.getFileNameW().isEmpty()) {
                    compressFileName = fh.getFileNameString();
                } else {
                    compressFileName = fh.getFileNameW();
                }
                if (!fh.isDirectory()) {
                    File file = checkInside(new File(destDirPath + File.separator),
                            new File(destDirPath + File.separator + compressFileName.trim()));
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
                        // A RarException is printed and the loop continues, so that file may stay
                        // empty while the method still returns true.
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
