// Stand-in for the native p7zip wrapper (not served by Maven Central), done with commons-compress.
// Understands the two command forms the app builds:
//   7z x '<src>' '-o<dest>' -aoa          extract a 7z or zip archive, overwriting existing files
//   7z a -t<type> '<out>' '<srcDir>'      create a new 7z or zip archive holding srcDir (type 7z|zip)
// Returns 0 on success, 2 when the work fails (missing, corrupt or unsupported archive), 7 for a
// command it does not understand.
package com.hzy.libp7zip;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.apache.commons.compress.archivers.zip.ZipFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class P7ZipApi {
    private static final int OK = 0;
    private static final int FATAL = 2;
    private static final int BAD_COMMAND = 7;

    public static int executeCommand(String command) {
        List<String> args = split(command);
        try {
            // The words must come in exactly this order; 7-Zip itself accepts switches anywhere,
            // so a reordered or extra switch gives 7 here.
            if (args.size() == 5 && args.get(0).equals("7z") && args.get(1).equals("x")
                    && args.get(3).startsWith("-o") && args.get(4).equals("-aoa")) {
                extract(new File(args.get(2)), new File(args.get(3).substring(2)));
                return OK;
            }
            if (args.size() == 5 && args.get(0).equals("7z") && args.get(1).equals("a") && args.get(2).startsWith("-t")) {
                String type = args.get(2).substring(2);
                if (!type.equals("7z") && !type.equals("zip")) {
                    return BAD_COMMAND;
                }
                // The 7-Zip a command adds files to an archive that already exists, but this stub
                // always writes a new one, so any entries already at out are lost.
                create(type, new File(args.get(3)), new File(args.get(4)));
                return OK;
            }
            return BAD_COMMAND;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return FATAL;
        }
    }

    /**
     * Splits on spaces; text inside single quotes is one argument without the quotes.
     */
    private static List<String> split(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        boolean quoted = false;
        boolean any = false;
        for (char c : command.toCharArray()) {
            if (c == '\'') {
                quoted = !quoted;
                any = true;
            } else if (c == ' ' && !quoted) {
                if (any) {
                    args.add(sb.toString());
                    sb.setLength(0);
                    any = false;
                }
            } else {
                sb.append(c);
                any = true;
            }
        }
        if (any) {
            args.add(sb.toString());
        }
        return args;
    }

    /**
     * Picks the format from the file's first bytes, as 7z does, not from its name.
     */
    private static void extract(File src, File dest) throws IOException {
        byte[] head = new byte[6];
        try (InputStream in = new FileInputStream(src)) {
            if (in.read(head) != head.length) {
                throw new IOException("not an archive: " + src);
            }
        }
        if (head[0] == '7' && head[1] == 'z' && (head[2] & 0xff) == 0xBC && (head[3] & 0xff) == 0xAF) {
            try (SevenZFile archive = new SevenZFile(src)) {
                SevenZArchiveEntry entry;
                while ((entry = archive.getNextEntry()) != null) {
                    File out = target(dest, entry);
                    if (out != null) {
                        try (OutputStream os = new FileOutputStream(out)) {
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = archive.read(buf)) != -1) {
                                os.write(buf, 0, n);
                            }
                        }
                    }
                }
            }
        } else if (head[0] == 'P' && head[1] == 'K') {
            try (ZipFile archive = new ZipFile(src)) {
                Enumeration<ZipArchiveEntry> entries = archive.getEntries();
                while (entries.hasMoreElements()) {
                    ZipArchiveEntry entry = entries.nextElement();
                    File out = target(dest, entry);
                    if (out != null) {
                        try (InputStream in = archive.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                            copy(in, os);
                        }
                    }
                }
            }
        } else {
            // 7-Zip itself opens more formats, such as tar, gzip and rar; this stub fails with 2
            // for anything but 7z and zip.
            throw new IOException("unsupported archive: " + src);
        }
    }

    /**
     * Creates the entry's directories under dest; returns the file to write, or null for a directory.
     */
    private static File target(File dest, ArchiveEntry entry) throws IOException {
        File out = new File(dest, entry.getName());
        String base = dest.getCanonicalPath() + File.separator;
        if (!out.getCanonicalPath().startsWith(base)) {
            throw new IOException("entry outside the output folder: " + entry.getName());
        }
        File dir = entry.isDirectory() ? out : out.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return entry.isDirectory() ? null : out;
    }

    /**
     * Writes a new archive whose top entry is src's own name, replacing any file at out.
     */
    private static void create(String type, File out, File src) throws IOException {
        if (!src.exists()) {
            throw new IOException("missing: " + src);
        }
        List<File> files = new ArrayList<>();
        collect(src, files);
        String root = src.getParentFile() == null ? "" : src.getParentFile().getAbsolutePath() + File.separator;
        if (type.equals("7z")) {
            try (SevenZOutputFile archive = new SevenZOutputFile(out)) {
                for (File f : files) {
                    archive.putArchiveEntry(archive.createArchiveEntry(f, name(root, f)));
                    if (f.isFile()) {
                        try (InputStream in = new FileInputStream(f)) {
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) != -1) {
                                archive.write(buf, 0, n);
                            }
                        }
                    }
                    archive.closeArchiveEntry();
                }
            }
        } else {
            try (ZipArchiveOutputStream archive = new ZipArchiveOutputStream(out)) {
                for (File f : files) {
                    archive.putArchiveEntry(archive.createArchiveEntry(f, name(root, f)));
                    if (f.isFile()) {
                        try (InputStream in = new FileInputStream(f)) {
                            copy(in, archive);
                        }
                    }
                    archive.closeArchiveEntry();
                }
            }
        }
    }

    private static void collect(File f, List<File> files) {
        files.add(f);
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                collect(child, files);
            }
        }
    }

    private static String name(String root, File f) {
        return f.getAbsolutePath().substring(root.length()).replace(File.separatorChar, '/');
    }

    private static void copy(InputStream in, OutputStream os) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            os.write(buf, 0, n);
        }
    }
}
