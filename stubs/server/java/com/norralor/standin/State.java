package com.norralor.standin;

import com.google.gson.JsonArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The stand-in's data, loaded from standin/seed.json and changed by the requests. Seed times are
 * given as ages in hours and become Unix seconds at load. Handlers hold this object's lock; the
 * public mutators that tests call take it too.
 */
public final class State {
    /** A forum account. */
    public static final class User {
        public String uid;
        public String username;
        public String password;
        public String authmobile = "";
        public String signature = "";
        public String email = "";
        /** unionid of the bound QQ account, or null. */
        public String unionid;
        public int money;
        public int honor;
        /** VIP until this Unix second; 0 when never a VIP. */
        public long vipUntil;
        /** Status of each task by id: 0 to do, 2 claimable, 1 done. */
        public Map<Integer, Integer> tasks = new HashMap<>();
        /** Day (yyyyMMdd) each task status was set; a daily task's status holds for that day only. */
        public Map<Integer, String> taskDays = new HashMap<>();
        /** Days (yyyyMMdd) the user signed in, oldest first. */
        public List<String> signs = new ArrayList<>();
        /** Seed only: days of VIP left at load. */
        private int vip;
    }

    /** A forum (fid); a top-level group holds its forums in forums. */
    public static final class Forum {
        public String fid;
        public String name;
        public String descrip = "";
        /** Names of the type filters; type id n is types[n - 1]. */
        public List<String> types = new ArrayList<>();
        public List<Forum> forums = new ArrayList<>();
    }

    /** A thread; a "book" is a thread whose attachment is the novel. */
    public static final class Topic {
        public String tid;
        public String fid;
        public String uid;
        public String subject;
        public String content;
        public int type;
        /** Recommendations ("dig"). */
        public int digs;
        /** Users who recommended it. */
        public Set<String> diggers = new HashSet<>();
        /** Coins a reader pays to see the content; 0 when free. */
        public int price;
        /** Users who bought it. */
        public Set<String> buyers = new HashSet<>();
        /** Hits of the last day, week, month and year, and in all. */
        public int[] hits = new int[5];
        public List<String> tags = new ArrayList<>();
        public List<Post> posts = new ArrayList<>();
        /** The attached novel, or null for a plain post. */
        public Book book;
        public long postdate;
        private int age;

        /** Time of the newest reply, or of the thread itself. */
        public long lastpost() {
            long last = postdate;
            for (Post p : posts) {
                last = Math.max(last, p.postdate);
            }
            return last;
        }
    }

    /** A reply. */
    public static final class Post {
        public String uid;
        public String content;
        public long postdate;
        /** Names of the uploaded images, served by file(). */
        public List<String> pics = new ArrayList<>();
        private int age;
    }

    /** A novel attached to a thread. */
    public static final class Book {
        public String aid;
        public String title;
        public String writer;
        public boolean done;
        /** Kind of the downloaded file: txt, or the novel packed as zip, 7z or rar. */
        public String ext = "txt";
        public List<Chapter> chapters = new ArrayList<>();
        /** Users who bought its VIP chapters with coins. */
        public Set<String> buyers = new HashSet<>();
    }

    /** A chapter; its text is p[1] paragraphs of the seed's pool from p[0] on, wrapping round. */
    public static final class Chapter {
        public String title;
        /** Text of an uploaded book's chapter; null for the seed's. */
        public String text;
        private int[] p;
    }

    /** An entry of a user's bookcase or read history; chapter counts from 1. */
    public static final class Shelf {
        public int id;
        public String uid;
        public String aid;
        public String pathid = "1";
        public int chapter = 1;
        public boolean bought;
        public long time;
        private int age;
    }

    public static final class Task {
        public int id;
        public int affect;
        public int reword;
        public int taskneed;
        public String title;
        public String descrip = "";
        public String ctype = "";
        public String tasktype;
    }

    /** A user's book list (shudan): books by aid, each with its reason ("" for none). */
    public static final class BookList {
        public String cid;
        public String uid;
        public String name;
        public String descx;
        /** Public ("ifcheck" 1); a private list is shown to its owner only. */
        public boolean open = true;
        /** Cover picture URL; "" takes the first book's cover. */
        public String cover = "";
        public List<String> aids = new ArrayList<>();
        public List<String> reasons = new ArrayList<>();
        /** Users who collected it and who recommended it. */
        public Set<String> likes = new HashSet<>();
        public Set<String> digs = new HashSet<>();
        public long postdate;
        private int age;
    }

    /** An order of the billing service: coins ("credit") or VIP days ("vip"); only a test pays it. */
    public static final class Order {
        public String id;
        public String uid;
        public String kind;
        public String paytype;
        public int amount;
        /** Coins or VIP days given when paid. */
        public int value;
        public boolean paid;
    }

    /** A VIP card code (卡密) worth days of VIP; uid is who used it, null while unused. */
    public static final class Card {
        public String code;
        public int days;
        public String uid;
    }

    /** The newest release of the app, which the update check offers. */
    public static final class Release {
        public String version;
        /** Change log (HTML). */
        public String content;
    }

    /** A feedback ticket (工单); email, uploadpic and qiniuurl are null when not given. */
    public static final class Ticket {
        public String uid;
        public String cid;
        public String subject;
        public String content;
        public String email;
        public String uploadpic;
        public String qiniuurl;
        public long postdate;
    }

    /** A banner pointing at a thread. */
    public static final class Banner {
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
    private List<String> hotkeys;
    private List<BookList> bookLists;
    private List<Task> tasks;
    private List<Shelf> bookcase;
    private List<Shelf> history;
    /** Sign-in rewards of day 1 to 7 of a streak, e.g. "+5". */
    private List<String> jiangli;
    /** VIP plans and card shop offers, sent as they are. */
    private JsonArray vipPlans;
    private JsonArray cardOffers;
    private List<Card> cards;
    /** Coins a recharge of each amount (yuan) gives. */
    private Map<String, Integer> recharge;
    private final transient List<Order> mOrders = new ArrayList<>();
    private final transient Map<String, User> mSessions = new HashMap<>();
    /** The last SMS code sent, by "purpose:mobile" (purpose login, register, password or bind). */
    public final transient Map<String, String> smsCodes = new HashMap<>();
    private final transient Map<String, byte[]> mUploads = new HashMap<>();
    /** The release the update check offers; a test may set its version. */
    public Release release;
    /** Feedback kinds: name by cid. */
    public Map<String, String> feedbackKinds;
    /** Feedback tickets, oldest first. */
    public final transient List<Ticket> tickets = new ArrayList<>();

    private State() {
    }

    static State load() throws IOException {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)) {
            State s = StandIn.GSON.fromJson(in, State.class);
            long now = now();
            for (User u : s.users) {
                u.vipUntil = u.vip > 0 ? now + u.vip * 86400L : 0;
            }
            for (Topic t : s.topics) {
                t.postdate = now - t.age * 3600L;
                for (Post p : t.posts) {
                    p.postdate = now - p.age * 3600L;
                }
                if (t.book != null && t.subject == null) {
                    t.subject = "《" + t.book.title + "》作者：" + t.book.writer + (t.book.done ? "（完结）" : "（连载中）");
                }
            }
            for (BookList b : s.bookLists) {
                b.postdate = now - b.age * 3600L;
            }
            for (Shelf e : s.bookcase) {
                e.time = now - e.age * 3600L;
            }
            for (Shelf e : s.history) {
                e.time = now - e.age * 3600L;
            }
            return s;
        }
    }

    /** The current Unix second. */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public User user(String uid) {
        for (User u : users) {
            if (u.uid.equals(uid)) {
                return u;
            }
        }
        return null;
    }

    public List<User> users() {
        return users;
    }

    public User userByName(String username) {
        for (User u : users) {
            if (u.username.equals(username)) {
                return u;
            }
        }
        return null;
    }

    /** Makes the user a VIP for the given days from now; 0 ends the VIP. */
    public synchronized void setVip(String uid, int days) {
        user(uid).vipUntil = days > 0 ? now() + days * 86400L : 0;
    }

    public boolean isVip(User u) {
        return u.vipUntil > now();
    }

    /** Today as yyyyMMdd. */
    static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /** The user's status of the task: a daily task ("public_...") set on another day is to do again. */
    int taskStatus(User u, Task t) {
        boolean stale = t.tasktype.startsWith("public_") && !today().equals(u.taskDays.get(t.id));
        return stale ? 0 : u.tasks.getOrDefault(t.id, 0);
    }

    void setTaskStatus(User u, Task t, int status) {
        u.tasks.put(t.id, status);
        u.taskDays.put(t.id, today());
    }

    List<String> jiangli() {
        return jiangli;
    }

    JsonArray vipPlans() {
        return vipPlans;
    }

    JsonArray cardOffers() {
        return cardOffers;
    }

    public Card card(String code) {
        for (Card c : cards) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        return null;
    }

    Map<String, Integer> recharge() {
        return recharge;
    }

    /** Every order, oldest first. */
    public List<Order> orders() {
        return mOrders;
    }

    /**
     * Pays the order as the billing service would report it: a recharge adds its coins, a VIP
     * order its days. Only tests call this.
     */
    public synchronized void markPaid(String orderId) {
        for (Order o : mOrders) {
            if (o.id.equals(orderId) && !o.paid) {
                o.paid = true;
                User u = user(o.uid);
                if (o.kind.equals("vip")) {
                    u.vipUntil = Math.max(now(), u.vipUntil) + o.value * 86400L;
                } else {
                    u.money += o.value;
                }
            }
        }
    }

    /** Opens a session for the user and returns its id. */
    public String newSession(User u) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        mSessions.put(sid, u);
        return sid;
    }

    void endSession(String sid) {
        mSessions.remove(sid);
    }

    User session(String sid) {
        return sid == null ? null : mSessions.get(sid);
    }

    public List<Forum> groups() {
        return groups;
    }

    public Forum forum(String fid) {
        for (Forum g : groups) {
            for (Forum f : g.forums) {
                if (f.fid.equals(fid)) {
                    return f;
                }
            }
        }
        return null;
    }

    public List<Topic> topics() {
        return topics;
    }

    public Topic topic(String tid) {
        for (Topic t : topics) {
            if (t.tid.equals(tid)) {
                return t;
            }
        }
        return null;
    }

    /** The thread whose attachment is aid, or null. */
    public Topic bookTopic(String aid) {
        for (Topic t : topics) {
            if (t.book != null && t.book.aid.equals(aid)) {
                return t;
            }
        }
        return null;
    }

    /** Name of the thread's type filter in its forum, or "". */
    public String typeName(Topic t) {
        Forum f = forum(t.fid);
        return f == null || t.type < 1 || t.type > f.types.size() ? "" : f.types.get(t.type - 1);
    }

    public List<Banner> banners(String place) {
        return banners.get(place);
    }

    /** The hot search keywords. */
    public List<String> hotkeys() {
        return hotkeys;
    }

    /** Every user's book lists, newest last. */
    public List<BookList> bookLists() {
        return bookLists;
    }

    public BookList bookList(String cid) {
        for (BookList b : bookLists) {
            if (b.cid.equals(cid)) {
                return b;
            }
        }
        return null;
    }

    public List<Task> tasks() {
        return tasks;
    }

    /** The user's bookcase, newest first. */
    public List<Shelf> bookcase(String uid) {
        return mine(bookcase, uid);
    }

    /** Puts the book in the user's bookcase; false when it is there already. */
    public boolean addToBookcase(String uid, String aid) {
        if (entry(bookcase, uid, aid) != null) {
            return false;
        }
        add(bookcase, uid, aid);
        return true;
    }

    /** The user's read history, newest first. */
    public List<Shelf> history(String uid) {
        return mine(history, uid);
    }

    /** Records that the user read the book's chapter: in the read history (a new entry when none) and in its bookcase entry. */
    public void recordRead(String uid, String aid, int chapter) {
        Shelf read = entry(history, uid, aid);
        if (read == null) {
            read = add(history, uid, aid);
        }
        read.chapter = chapter;
        read.time = now();
        Shelf shelved = entry(bookcase, uid, aid);
        if (shelved != null) {
            shelved.chapter = chapter;
        }
    }

    /** The user's entry of the book in the bookcase or the read history, or null. */
    private static Shelf entry(List<Shelf> all, String uid, String aid) {
        for (Shelf e : all) {
            if (e.uid.equals(uid) && e.aid.equals(aid)) {
                return e;
            }
        }
        return null;
    }

    /** Adds an entry of the book for the user, read now, with the next free id. */
    private static Shelf add(List<Shelf> all, String uid, String aid) {
        Shelf e = new Shelf();
        for (Shelf other : all) {
            e.id = Math.max(e.id, other.id);
        }
        e.id++;
        e.uid = uid;
        e.aid = aid;
        e.time = now();
        all.add(e);
        return e;
    }

    /** Takes the user's entries with these ids out of the read history or the bookcase; false when none was there. */
    public boolean removeShelves(String uid, List<String> ids, boolean fromHistory) {
        return (fromHistory ? history : bookcase).removeIf(e -> e.uid.equals(uid) && ids.contains(String.valueOf(e.id)));
    }

    private static List<Shelf> mine(List<Shelf> all, String uid) {
        List<Shelf> list = new ArrayList<>();
        for (Shelf e : all) {
            if (e.uid.equals(uid)) {
                list.add(e);
            }
        }
        list.sort(Comparator.comparingLong((Shelf e) -> e.time).reversed());
        return list;
    }

    /** Plain text of a chapter: its paragraphs indented, one a line. */
    public String chapterText(Chapter c) {
        if (c.text != null) {
            return c.text;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < c.p[1]; i++) {
            sb.append("\u3000\u3000").append(text.get((c.p[0] + i) % text.size())).append('\n');
        }
        return sb.toString();
    }

    /** The novel's file: title, writer, then every chapter. */
    public String attachText(Book b) {
        StringBuilder sb = new StringBuilder(b.title).append("\n作者：").append(b.writer).append("\n\n");
        for (Chapter c : b.chapters) {
            sb.append(c.title).append("\n\n").append(chapterText(c)).append('\n');
        }
        return sb.toString();
    }

    /** Size of the novel's file in KB, rounded up. */
    public int attachKb(Book b) {
        return (attachText(b).getBytes(StandardCharsets.UTF_8).length + 1023) / 1024;
    }

    /**
     * A served file by name: "cover/TID.png", "banner/TID.png", "face/UID.png", "logo/FID.png" (plain pictures made
     * here), "attach/AID.txt" (the novel) or one stored by upload; null when there is no such file.
     */
    public byte[] file(String name) {
        if (mUploads.containsKey(name)) {
            return mUploads.get(name);
        }
        int slash = name.indexOf('/');
        int dot = name.lastIndexOf('.');
        if (slash < 0 || dot < slash) {
            return null;
        }
        String key = name.substring(slash + 1, dot);
        switch (name.substring(0, slash) + name.substring(dot)) {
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

    /** Stores an uploaded file to be served under the name, which it returns. */
    public String upload(String name, byte[] data) {
        mUploads.put(name, data);
        return name;
    }

    /** A PNG of one colour (made from seed) in w x h pixels. */
    private static byte[] png(int w, int h, int seed) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                byte[] row = new byte[1 + 3 * w];
                for (int x = 0; x < w; x++) {
                    row[1 + 3 * x] = (byte) (0x40 | seed >> 16);
                    row[2 + 3 * x] = (byte) (0x40 | seed >> 8);
                    row[3 + 3 * x] = (byte) (0x40 | seed);
                }
                for (int y = 0; y < h; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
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
