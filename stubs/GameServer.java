/*
 * STAND-IN for the SVIP game server, so that the client can be run and tried here. It is not a
 * game server and runs no card game: it keeps its users in memory (read from users.txt beside
 * this file), and does on that state what each request asks: a login checks the password, a
 * table join checks the player's xu, a transfer moves xu, a bet or a gift exchange takes xu.
 * Billing (scratch cards) always answers unpaid.
 *
 * Run from the project's root: java stubs/GameServer.java PORT [USERS_FILE]
 * It listens on the loopback address only.
 */

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GameServer {
    // command bytes: the client's clientservice.CMD holds the same list
    static final byte LOGIN = 1, SETTINGS = 2, GAME_ID = 10, JOIN_TABLE = 11, AUTO_JOIN = 12, CHOI_NGAY = 13,
            CREATE_TABLE = 14, INVITE = 15, JOIN_RESULT = 16, XU_TO_NICK = 20, GIFT_INFO = 21, DOI_THUONG = 22,
            RENAME = 30, AVATAR = 31, CHAT_ADMIN = 40, TOP = 42, TAIXIU_BET = 50, NAP_THE = 108;
    static final int NUM_AVATARS = 10;
    static final long MIN_MONEY_TRANSFER = 500000;
    static final int TRANSFER_FEE_PERCENT = 20;
    static final int[] GAMES = {0, 1, 2, 3, 4, 5, 6, 8, 9, 11, 13};
    static final long[] STAKES = {100, 500, 1000, 5000, 10000};

    static class User {
        String nick, pass, name, wins, losses, phone, lastLogin, avatarUrl;
        long id, money, maxMoney;
        int avatar, vip;
        List<String> giftHistory = new ArrayList<>();
        List<String> mail = new ArrayList<>();
        int fromAdmin;                          // the admin's messages: the welcome and each answer
    }

    static class Table {
        int id, gameId, maxUser;
        long money, needMoney, maxMoney;
    }

    static class Gift {
        int id;
        String name;
        long price;
        boolean card;

        Gift(int id, String name, long price, boolean card) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.card = card;
        }
    }

    interface Body {
        void write(DataOutputStream out) throws IOException;
    }

    static final Object LOCK = new Object();
    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<Integer, List<Table>> rooms = new TreeMap<>();
    static final List<Client> clients = new ArrayList<>();
    static final List<Gift> gifts = List.of(
            new Gift(1, "Áo thun SVIP", 2000000, false), new Gift(2, "Mũ SVIP", 1000000, false),
            new Gift(3, "Thẻ Viettel 100K", 1200000, true), new Gift(4, "Thẻ Mobifone 50K", 600000, true));
    static int nextTableId = 1;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8899;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/users.txt");
        loadUsers(data);
        for (int game : GAMES) {
            List<Table> tables = new ArrayList<>();
            for (long stake : STAKES) {
                tables.add(newTable(game, stake));
            }
            rooms.put(game, tables);
        }
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("GameServer stand-in on " + server.getLocalSocketAddress() + ", " + users.size() + " users");
            while (true) {
                Client client = new Client(server.accept());
                synchronized (LOCK) {
                    clients.add(client);
                }
                new Thread(client).start();
            }
        }
    }

    static void loadUsers(Path file) throws IOException {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            User u = new User();
            u.nick = f[0];
            u.pass = f[1];
            u.id = Long.parseLong(f[2]);
            u.name = f[3];
            u.money = Long.parseLong(f[4]);
            u.avatar = Integer.parseInt(f[5]);
            u.vip = Integer.parseInt(f[6]);
            u.wins = f[7];
            u.losses = f[8];
            u.maxMoney = Long.parseLong(f[9]);
            u.phone = f[10];
            u.lastLogin = f[11];
            u.avatarUrl = f[12];
            u.mail.add("Chào mừng " + u.name + " đến với SVIP!");
            u.fromAdmin = 1;
            users.put(u.nick, u);
        }
    }

    static Table newTable(int gameId, long stake) {
        Table t = new Table();
        t.id = nextTableId++;
        t.gameId = gameId;
        t.money = stake;
        t.needMoney = stake * 10;
        t.maxMoney = stake * 100;
        t.maxUser = 4;
        return t;
    }

    static class Client implements Runnable {
        final Socket socket;
        final DataOutputStream out;
        User user;
        int gameId = -1;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        void send(byte command, Body body) throws IOException {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            body.write(new DataOutputStream(bytes));
            synchronized (out) {
                out.writeByte(command);
                out.writeInt(bytes.size());
                bytes.writeTo(out);
                out.flush();
            }
        }

        @Override
        public void run() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    byte command = in.readByte();
                    byte[] data = new byte[in.readInt()];
                    in.readFully(data);
                    synchronized (LOCK) {
                        handle(this, command, new DataInputStream(new java.io.ByteArrayInputStream(data)));
                    }
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                synchronized (LOCK) {
                    clients.remove(this);
                }
            }
        }
    }

    static void handle(Client c, byte command, DataInputStream in) throws IOException {
        if (command != LOGIN && c.user == null) {
            return;
        }
        switch (command) {
            case LOGIN: login(c, in.readUTF(), in.readUTF()); break;
            case GAME_ID: c.gameId = in.readByte(); sendRoom(c); break;
            case JOIN_TABLE: join(c, findTable(in.readShort()), in.readInt(), in.readInt()); break;
            case AUTO_JOIN: join(c, affordableTable(c, rooms.getOrDefault(c.gameId, List.of())), 0, 0); break;
            case CHOI_NGAY: join(c, affordableTable(c, allTables()), 0, 0); break;
            case CREATE_TABLE: createTable(c, in.readLong()); break;
            case XU_TO_NICK: transfer(c, in.readLong(), in.readLong()); break;
            case NAP_THE: scratchCard(c, in.readUTF(), in.readShort(), in.readUTF(), in.readUTF()); break;
            case GIFT_INFO: sendGifts(c); break;
            case DOI_THUONG: exchange(c, in.readInt()); break;
            case RENAME: rename(c, in.readUTF()); break;
            case AVATAR: avatar(c, in.readInt()); break;
            case CHAT_ADMIN: chat(c, in.readUTF()); break;
            case TOP: top(c); break;
            case TAIXIU_BET: bet(c, in.readByte(), in.readLong(), in.readByte()); break;
            default: System.out.println("unknown command " + command);
        }
    }

    static void login(Client c, String nick, String pass) throws IOException {
        User u = users.get(nick);
        if (u == null || !u.pass.equals(pass)) {
            c.send(LOGIN, out -> {
                out.writeBoolean(false);
                out.writeUTF("Sai tên đăng nhập hoặc mật khẩu");
            });
            return;
        }
        c.user = u;
        c.gameId = -1;
        c.send(SETTINGS, out -> writeSettings(out, u));
        c.send(LOGIN, out -> {
            out.writeBoolean(true);
            out.writeUTF(u.nick);
            out.writeLong(u.id);
            out.writeUTF(u.name);
            out.writeLong(u.money);
            out.writeInt(u.avatar);
            out.writeInt(u.vip);
            out.writeUTF(u.wins);
            out.writeUTF(u.losses);
            out.writeLong(u.maxMoney);
            out.writeUTF(u.phone);
            out.writeUTF(u.lastLogin);
            out.writeUTF(u.avatarUrl);
        });
    }

    static void writeStrings(DataOutputStream out, List<String> list) throws IOException {
        out.writeInt(list.size());
        for (String s : list) {
            out.writeUTF(s);
        }
    }

    static void writeSms9029(DataOutputStream out, String carrier, long port) throws IOException {
        long[] prices = {10000, 20000, 50000, 100000};
        out.writeInt(prices.length);
        for (long price : prices) {
            out.writeUTF("" + price);
            out.writeLong(price * 9);
            out.writeUTF("SVIP " + carrier + " " + price / 1000);
            out.writeLong(port);
        }
    }

    static void writeSettings(DataOutputStream out, User u) throws IOException {
        out.writeInt(1);                 // isDoiThuong: gifts and payments shown
        out.writeInt(0);                 // isCharging
        out.writeBoolean(true);          // chargingStatus
        out.writeBoolean(true);          // smsStatus
        out.writeBoolean(true);          // isHide9029 (true shows the 9029 tab)
        out.writeBoolean(true);          // isHideXuToNick (true shows the transfer tab)
        out.writeBoolean(true);          // inAppStatus
        out.writeInt(8000);              // sms10
        out.writeUTF("SVIP NAP10");
        out.writeUTF("8710");
        out.writeInt(12000);             // sms15
        out.writeUTF("SVIP NAP15");
        out.writeUTF("8715");
        out.writeUTF("SVIP MK");         // change-password syntax and number
        out.writeUTF("8085");
        long[][] rates = {{10000, 10000, 2000}, {20000, 20000, 4000}, {50000, 50000, 10000}, {100000, 100000, 25000}};
        out.writeInt(rates.length);
        for (long[] r : rates) {
            out.writeLong(r[0]);
            out.writeLong(r[1]);
            out.writeLong(r[2]);
        }
        writeSms9029(out, "VT", 9029);
        writeSms9029(out, "MB", 9029);
        writeSms9029(out, "VN", 9029);
        out.writeUTF("Thẻ cào dự kiến: 2 thẻ");   // theDuKien
        writeStrings(out, u.giftHistory);
        out.writeInt(u.fromAdmin);               // soTinNhan
        writeStrings(out, u.mail);
        writeStrings(out, List.of("Sự kiện: nạp thẻ tặng 20% xu đến hết tháng", "Sự kiện: đua top tuần"));
        out.writeUTF("Chào mừng bạn đến với SVIP - chúc bạn chơi vui vẻ!");  // running notice
        out.writeUTF("SVIP Fanpage");           // fan page and its id
        out.writeUTF("100200300");
        out.writeUTF("https://svip.example/");  // linkGame
        out.writeUTF("");                       // NOTI_ACTIVE, SMS_ACTIVE, PHONE_ACTIVE
        out.writeUTF("");
        out.writeUTF("");
        out.writeLong(MIN_MONEY_TRANSFER);      // MAX_MONEY_TRANFER
        long[][] poker = {{2000, 20000, 200000}, {1000, 10000, 100000}, {500, 5000, 50000}, {200, 2000, 20000},
                {100, 1000, 10000}, {50, 500, 5000}, {20, 200, 2000}, {10, 100, 1000}, {5, 50, 500}};
        out.writeInt(poker.length);
        for (long[] row : poker) {
            out.writeLong(row[0]);
            out.writeLong(row[1]);
            out.writeLong(row[2]);
        }
        out.writeLong(100);                     // tile_bet_1..3: the three Mini Poker stakes
        out.writeLong(1000);
        out.writeLong(10000);
        writeStrings(out, List.of("svip.xu.100k", "svip.xu.200k", "svip.xu.500k"));  // store products
    }

    static List<Table> allTables() {
        List<Table> all = new ArrayList<>();
        for (List<Table> room : rooms.values()) {
            all.addAll(room);
        }
        return all;
    }

    static Table findTable(int id) {
        for (Table t : allTables()) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    static Table affordableTable(Client c, List<Table> tables) {
        for (Table t : tables) {
            if (t.needMoney <= c.user.money) {
                return t;
            }
        }
        return null;
    }

    static void sendRoom(Client c) throws IOException {
        List<Table> room = rooms.getOrDefault(c.gameId, List.of());
        c.send(GAME_ID, out -> {
            out.writeByte(c.gameId);
            out.writeInt(room.size());
            for (Table t : room) {
                out.writeInt(t.id);
                out.writeLong(t.money);
                out.writeLong(t.needMoney);
                out.writeLong(t.maxMoney);
                out.writeInt(t.maxUser);
            }
            out.writeInt(STAKES.length);
            for (long stake : STAKES) {
                out.writeLong(stake);
            }
        });
    }

    /** xu: what the player brings to the table, 0 for the table's default. */
    static void join(Client c, Table t, int stake, int xu) throws IOException {
        if (t == null) {
            answer(c, JOIN_RESULT, false, "Không có bàn phù hợp");
        } else if (c.user.money < t.needMoney) {
            answer(c, JOIN_RESULT, false, "Bạn cần ít nhất " + t.needMoney + " xu để vào bàn này");
        } else if (xu != 0 && (xu < t.needMoney || xu > Math.min(t.maxMoney, c.user.money))) {
            answer(c, JOIN_RESULT, false, "Số xu mang vào phải từ " + t.needMoney + " đến " + Math.min(t.maxMoney, c.user.money));
        } else {
            c.gameId = t.gameId;
            answer(c, JOIN_RESULT, true, "Bạn đã vào bàn " + t.id + " (cược " + t.money + " xu)"
                    + (xu != 0 ? ", mang theo " + xu + " xu" : ""));
        }
    }

    static void createTable(Client c, long stake) throws IOException {
        List<Table> room = rooms.get(c.gameId);
        boolean known = false;
        for (long s : STAKES) {
            known |= s == stake;
        }
        if (room == null || !known) {
            answer(c, JOIN_RESULT, false, "Mức cược không hợp lệ");
            return;
        }
        if (c.user.money < stake * 10) {
            answer(c, JOIN_RESULT, false, "Bạn cần ít nhất " + stake * 10 + " xu để tạo bàn này");
            return;
        }
        Table t = newTable(c.gameId, stake);
        room.add(t);
        sendRoom(c);
        for (Client other : clients) {
            if (other != c && other.user != null) {
                other.send(INVITE, out -> {
                    out.writeUTF(c.user.name);
                    out.writeByte(t.gameId);
                    out.writeShort(t.id);
                    out.writeLong(t.money);
                });
            }
        }
    }

    /** An answer to a join, transfer, gift exchange or bet: accepted or not, why, the player's xu now. */
    static void answer(Client c, byte command, boolean ok, String message) throws IOException {
        c.send(command, out -> {
            out.writeBoolean(ok);
            out.writeUTF(message);
            out.writeLong(c.user.money);
        });
    }

    static void transfer(Client c, long toId, long xu) throws IOException {
        User to = null;
        for (User u : users.values()) {
            if (u.id == toId) {
                to = u;
            }
        }
        if (to == null || to == c.user) {
            answer(c, XU_TO_NICK, false, "Không tìm thấy người nhận có ID " + toId);
        } else if (c.user.money < MIN_MONEY_TRANSFER) {
            answer(c, XU_TO_NICK, false, "Số xu của bạn phải lớn hơn 500k");
        } else if (xu <= 0 || xu > c.user.money) {
            answer(c, XU_TO_NICK, false, "Số xu chuyển không hợp lệ");
        } else {
            long received = xu * (100 - TRANSFER_FEE_PERCENT) / 100;
            c.user.money -= xu;
            to.money += received;
            answer(c, XU_TO_NICK, true, "Đã chuyển " + received + " xu tới " + to.name + " (phí " + TRANSFER_FEE_PERCENT + "%)");
        }
    }

    /** Billing stand-in: no card is ever accepted. */
    static void scratchCard(Client c, String nick, short type, String code, String serial) throws IOException {
        c.send(NAP_THE, out -> out.writeUTF("Thẻ không hợp lệ: giao dịch chưa được thanh toán"));
    }

    static void sendGifts(Client c) throws IOException {
        c.send(GIFT_INFO, out -> {
            for (boolean card : new boolean[]{false, true}) {
                List<Gift> list = new ArrayList<>();
                for (Gift g : gifts) {
                    if (g.card == card) {
                        list.add(g);
                    }
                }
                out.writeInt(list.size());
                for (Gift g : list) {
                    out.writeInt(g.id);
                    out.writeUTF(g.name);
                    out.writeLong(g.price);
                }
            }
        });
    }

    static void exchange(Client c, int giftId) throws IOException {
        Gift gift = null;
        for (Gift g : gifts) {
            if (g.id == giftId) {
                gift = g;
            }
        }
        if (gift == null) {
            answer(c, DOI_THUONG, false, "Quà không tồn tại");
        } else if (c.user.money < gift.price) {
            answer(c, DOI_THUONG, false, "Bạn không đủ xu để đổi " + gift.name);
        } else {
            c.user.money -= gift.price;
            String entry = new SimpleDateFormat("dd/MM/yyyy").format(new Date()) + "|" + gift.name + "|Đang xử lý";
            c.user.giftHistory.add(entry);
            c.send(DOI_THUONG, out -> {
                out.writeBoolean(true);
                out.writeUTF("Bạn đã đổi " + entry.split("\\|")[1] + ", quà đang được xử lý");
                out.writeLong(c.user.money);
                out.writeUTF(entry);
            });
        }
    }

    static void rename(Client c, String name) throws IOException {
        String trimmed = name.trim();
        boolean taken = false;
        for (User u : users.values()) {
            taken |= u != c.user && u.name.equalsIgnoreCase(trimmed);
        }
        boolean ok = !trimmed.isEmpty() && !taken;
        if (ok) {
            c.user.name = trimmed;
        }
        c.send(RENAME, out -> {
            out.writeBoolean(ok);
            out.writeUTF(ok ? "Đổi tên thành công" : trimmed.isEmpty() ? "Tên không được để trống" : "Tên đã có người dùng");
            out.writeUTF(c.user.name);
        });
    }

    static void avatar(Client c, int id) throws IOException {
        boolean ok = id >= 0 && id < NUM_AVATARS;
        if (ok) {
            c.user.avatar = id;
        }
        c.send(AVATAR, out -> {
            out.writeBoolean(ok);
            out.writeInt(c.user.avatar);
        });
    }

    static void chat(Client c, String text) throws IOException {
        c.user.mail.add("Bạn: " + text);
        c.user.mail.add("Admin: Chúng tôi đã nhận được tin nhắn của bạn");
        c.user.fromAdmin++;
        c.send(CHAT_ADMIN, out -> {
            out.writeInt(c.user.fromAdmin);   // unread: the admin's messages
            writeStrings(out, c.user.mail);
        });
    }

    static void top(Client c) throws IOException {
        List<User> ranked = new ArrayList<>(users.values());
        ranked.sort((a, b) -> Long.compare(b.money, a.money));
        c.send(TOP, out -> {
            out.writeInt(ranked.size());
            for (User u : ranked) {
                out.writeUTF(u.name);
                out.writeLong(u.money);
            }
        });
    }

    static void bet(Client c, byte side, long amount, byte type) throws IOException {
        if (side != 1 && side != 2) {
            answer(c, TAIXIU_BET, false, "Chưa chọn Tài hoặc Xỉu");
        } else if (amount <= 0 || amount > c.user.money) {
            answer(c, TAIXIU_BET, false, "Bạn không đủ xu để đặt cược");
        } else {
            c.user.money -= amount;
            answer(c, TAIXIU_BET, true, "Đã đặt " + amount + " xu vào " + (side == 1 ? "Tài" : "Xỉu"));
        }
    }
}
