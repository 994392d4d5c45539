package com.norralor.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The stand-in's data, loaded from standin/seed.json and changed by the requests. Seed times are
 * given as ages in hours and become Unix seconds at load. Handlers hold this object's lock; the
 * public mutators that tests call take it too.
 */
public final class State
{
    /** A forum account. */
    public static final class User
    {
        public String uid;
        public String username;
        public String password;
        public String authmobile = "";
        public String signature = "";
        public int money;
        public int honor;
        /** VIP until this Unix second; 0 when never a VIP. */
        public long vipUntil;
        /** Status of each task by id: 0 to do, 2 claimable, 1 done. */
        public Map<Integer, Integer> tasks = new HashMap<>();
        /** Seed only: days of VIP left at load. */
        private int vip;
    }

    /** A forum (fid); a top-level group holds its forums in forums. */
    public static final class Forum
    {
        public String fid;
        public String name;
        public String descrip = "";
        /** Names of the type filters; type id n is types[n - 1]. */
        public List<String> types = new ArrayList<>();
        public List<Forum> forums = new ArrayList<>();
    }

    /** A thread; a "book" is a thread whose attachment is the novel. */
    public static final class Topic
    {
        public String tid;
        public String fid;
        public String uid;
        public String subject;
        public String content;
        public int type;
        /** Recommendations ("dig"). */
        public int digs;
        /** Hits of the last day, week, month and year, and in all. */
        public int[] hits = new int[5];
        public List<String> tags = new ArrayList<>();
        public List<Post> posts = new ArrayList<>();
        /** The attached novel, or null for a plain post. */
        public Book book;
        public long postdate;
        private int age;

        /** Time of the newest reply, or of the thread itself. */
        public long lastpost()
        {
            long last = postdate;
            for (Post p : posts)
            {
                last = Math.max(last, p.postdate);
            }
            return last;
        }
    }

    /** A reply. */
    public static final class Post
    {
        public String uid;
        public String content;
        public long postdate;
        private int age;
    }

    /** A novel attached to a thread. */
    public static final class Book
    {
        public String aid;
        public String title;
        public String writer;
        public boolean done;
        public List<Chapter> chapters = new ArrayList<>();
    }

    /** A chapter; its text is p[1] paragraphs of the seed's pool from p[0] on, wrapping round. */
    public static final class Chapter
    {
        public String title;
        private int[] p;
    }

    /** An entry of a user's bookcase or read history; chapter counts from 1. */
    public static final class Shelf
    {
        public int id;
        public String uid;
        public String aid;
        public String pathid = "1";
        public int chapter = 1;
        public boolean bought;
        public long time;
        private int age;
    }

    public static final class Task
    {
        public int id;
        public int affect;
        public int reword;
        public int taskneed;
        public String title;
        public String descrip = "";
        public String ctype = "";
        public String tasktype;
    }

    /** A banner pointing at a thread. */
    public static final class Banner
    {
        public String tid;
        public String name;
    }

    /** Source of the lists asked for in random order ("rand=1"); seeded, so runs repeat. */
    public final transient Random random = new Random(1);
    private List<String> text;
    private List<User> users;
    private List<Forum> groups;
    private List<Topic> topics;
    private Map<String, List<Banner>> banners;
    private List<Task> tasks;
    private List<Shelf> bookcase;
    private List<Shelf> history;
    private final transient Map<String, User> mSessions = new HashMap<>();

    private State()
    {
    }

    static State load() throws IOException
    {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8))
        {
            State s = StandIn.GSON.fromJson(in, State.class);
            long now = now();
            for (User u : s.users)
            {
                u.vipUntil = u.vip > 0 ? now + u.vip * 86400L : 0;
            }
            for (Topic t : s.topics)
            {
                t.postdate = now - t.age * 3600L;
                for (Post p : t.posts)
                {
                    p.postdate = now - p.age * 3600L;
                }
                if (t.book != null && t.subject == null)
                {
                    t.subject = "《" + t.book.title + "》作者：" + t.book.writer + (t.book.done ? "（完结）" : "（连载中）");
                }
            }
            for (Shelf e : s.bookcase)
            {
                e.time = now - e.age * 3600L;
            }
            for (Shelf e : s.history)
            {
                e.time = now - e.age * 3600L;
            }
            return s;
        }
    }

    /** The current Unix second. */
    public static long now()
    {
        return System.currentTimeMillis() / 1000;
    }

    public User user(String uid)
    {
        for (User u : users)
        {
            if (u.uid.equals(uid))
            {
                return u;
            }
        }
        return null;
    }

    public User userByName(String username)
    {
        for (User u : users)
        {
            if (u.username.equals(username))
            {
                return u;
            }
        }
        return null;
    }

    /** Makes the user a VIP for the given days from now; 0 ends the VIP. */
    public synchronized void setVip(String uid, int days)
    {
        user(uid).vipUntil = days > 0 ? now() + days * 86400L : 0;
    }

    public boolean isVip(User u)
    {
        return u.vipUntil > now();
    }

    /** Opens a session for the user and returns its id. */
    String newSession(User u)
    {
        String sid = UUID.randomUUID().toString().replace("-", "");
        mSessions.put(sid, u);
        return sid;
    }

    User session(String sid)
    {
        return sid == null ? null : mSessions.get(sid);
    }

    public List<Forum> groups()
    {
        return groups;
    }

    public Forum forum(String fid)
    {
        for (Forum g : groups)
        {
            for (Forum f : g.forums)
            {
                if (f.fid.equals(fid))
                {
                    return f;
                }
            }
        }
        return null;
    }

    public List<Topic> topics()
    {
        return topics;
    }

    public Topic topic(String tid)
    {
        for (Topic t : topics)
        {
            if (t.tid.equals(tid))
            {
                return t;
            }
        }
        return null;
    }

    /** The thread whose attachment is aid, or null. */
    public Topic bookTopic(String aid)
    {
        for (Topic t : topics)
        {
            if (t.book != null && t.book.aid.equals(aid))
            {
                return t;
            }
        }
        return null;
    }

    /** Name of the thread's type filter in its forum, or "". */
    public String typeName(Topic t)
    {
        Forum f = forum(t.fid);
        return f == null || t.type < 1 || t.type > f.types.size() ? "" : f.types.get(t.type - 1);
    }

    public List<Banner> banners(String place)
    {
        return banners.get(place);
    }

    public List<Task> tasks()
    {
        return tasks;
    }

    /** The user's bookcase, newest first. */
    public List<Shelf> bookcase(String uid)
    {
        return mine(bookcase, uid);
    }

    /** The user's read history, newest first. */
    public List<Shelf> history(String uid)
    {
        return mine(history, uid);
    }

    private static List<Shelf> mine(List<Shelf> all, String uid)
    {
        List<Shelf> list = new ArrayList<>();
        for (Shelf e : all)
        {
            if (e.uid.equals(uid))
            {
                list.add(e);
            }
        }
        list.sort(Comparator.comparingLong((Shelf e) -> e.time).reversed());
        return list;
    }

    /** Plain text of a chapter: its paragraphs indented, one a line. */
    public String chapterText(Chapter c)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < c.p[1]; i++)
        {
            sb.append("\u3000\u3000").append(text.get((c.p[0] + i) % text.size())).append('\n');
        }
        return sb.toString();
    }

    /** The novel's file: title, writer, then every chapter. */
    public String attachText(Book b)
    {
        StringBuilder sb = new StringBuilder(b.title).append("\n作者：").append(b.writer).append("\n\n");
        for (Chapter c : b.chapters)
        {
            sb.append(c.title).append("\n\n").append(chapterText(c)).append('\n');
        }
        return sb.toString();
    }

    /** Size of the novel's file in KB, rounded up. */
    public int attachKb(Book b)
    {
        return (attachText(b).getBytes(StandardCharsets.UTF_8).length + 1023) / 1024;
    }

    /**
     * A served file by name: "cover/TID.png", "banner/TID.png", "face/UID.png", "logo/FID.png" (plain pictures made
     * here) or "attach/AID.txt" (the novel); null when there is no such file.
     */
    public byte[] file(String name)
    {
        int slash = name.indexOf('/');
        int dot = name.lastIndexOf('.');
        if (slash < 0 || dot < slash)
        {
            return null;
        }
        String key = name.substring(slash + 1, dot);
        switch (name.substring(0, slash) + name.substring(dot))
        {
            case "cover.png":
                Topic t = topic(key);
                return t != null && t.book != null ? png(120, 160, name.hashCode()) : null;
            case "banner.png":
                return topic(key) != null ? png(360, 150, name.hashCode()) : null;
            case "face.png":
                return user(key) != null ? png(64, 64, name.hashCode()) : null;
            case "logo.png":
                return forum(key) != null ? png(48, 48, name.hashCode()) : null;
            case "attach.txt":
                Topic b = bookTopic(key);
                return b != null ? attachText(b.book).getBytes(StandardCharsets.UTF_8) : null;
            default:
                return null;
        }
    }

    /** A PNG of one colour (made from seed) in w x h pixels. */
    private static byte[] png(int w, int h, int seed)
    {
        try
        {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels))
            {
                byte[] row = new byte[1 + 3 * w];
                for (int x = 0; x < w; x++)
                {
                    row[1 + 3 * x] = (byte) (0x40 | seed >> 16);
                    row[2 + 3 * x] = (byte) (0x40 | seed >> 8);
                    row[3 + 3 * x] = (byte) (0x40 | seed);
                }
                for (int y = 0; y < h; y++)
                {
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException
    {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
