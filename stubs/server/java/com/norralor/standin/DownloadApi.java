package com.norralor.standin;

import static com.norralor.standin.StandIn.obj;
import static com.norralor.standin.StandIn.ok;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Book downloads: the check and the file's address (api/download/), and the files at
 * files/attach/AID.EXT. A zip or 7z is packed here from the novel's text with commons-compress; no
 * served library writes rar, so every rar book is the fixture standin/book.rar.
 */
final class DownloadApi {
    private final StandIn mStandIn;
    private final State mState;

    DownloadApi(StandIn s) {
        mStandIn = s;
        mState = s.state;
        s.on("api/download/check/", r -> ok(obj("aid", allowed(r).book.aid)));
        s.on("api/download/download/", this::download);
        for (State.Topic t : mState.topics()) {
            if (t.book != null && !t.book.ext.equals("txt")) {
                s.on("files/attach/" + t.book.aid + "." + t.book.ext,
                        r -> new StandIn.Reply(200, "application/octet-stream", packed(t.book)));
            }
        }
    }

    /** DownloadDto: the file's name, address, kind and size in bytes. */
    private StandIn.Reply download(Req r) throws IOException {
        State.Book b = allowed(r).book;
        String name = b.aid + "." + b.ext;
        byte[] file = b.ext.equals("txt") ? mState.attachText(b).getBytes(StandardCharsets.UTF_8) : packed(b);
        return ok(obj("name", b.title + "." + b.ext, "attachurl", mStandIn.fileUrl("attach/" + name),
                "fileext", b.ext, "filesize", String.valueOf(file.length)));
    }

    /** The book thread of "aid"; refused without a session, and for a paid thread the user hasn't bought. */
    private State.Topic allowed(Req r) {
        State.User u = r.user();
        State.Topic t = mState.bookTopic(r.param("aid", ""));
        if (t == null) {
            throw new StandIn.Refused("附件不存在");
        }
        if (t.price > 0 && !t.uid.equals(u.uid) && !t.buyers.contains(u.uid)) {
            throw new StandIn.Refused("请先购买本帖后再下载");
        }
        return t;
    }

    /** The novel as one text file packed in the book's archive kind. */
    private byte[] packed(State.Book b) throws IOException {
        byte[] text = mState.attachText(b).getBytes(StandardCharsets.UTF_8);
        String entry = b.title + ".txt";
        if (b.ext.equals("zip")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipArchiveOutputStream zip = new ZipArchiveOutputStream(out)) {
                zip.putArchiveEntry(new ZipArchiveEntry(entry));
                zip.write(text);
                zip.closeArchiveEntry();
            }
            return out.toByteArray();
        }
        if (b.ext.equals("7z")) {
            SeekableInMemoryByteChannel channel = new SeekableInMemoryByteChannel();
            try (SevenZOutputFile sevenZ = new SevenZOutputFile(channel)) {
                SevenZArchiveEntry e = new SevenZArchiveEntry();
                e.setName(entry);
                e.setSize(text.length);
                sevenZ.putArchiveEntry(e);
                sevenZ.write(text);
                sevenZ.closeArchiveEntry();
            }
            return Arrays.copyOf(channel.array(), (int) channel.size());
        }
        try (InputStream in = DownloadApi.class.getResourceAsStream("/standin/book.rar")) {
            return in.readAllBytes();
        }
    }
}
