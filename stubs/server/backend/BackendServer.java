// Stand-in for the app's PHP backend, which cannot be had here: a small HTTPS server (JDK only) that serves
// /App2/App2/TIAU/<name>.php and answers every call from its own in-memory state.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    public static final String API_KEY = "dalvelio-local-api-key";
    static final String PREFIX = "/App2/App2/TIAU/";
    static final String[] COLS = {"Youtube_Task", "TikTok_Task", "Daily_cheack_Task", "Bonus_Ads_Task", "Scratch_Task", "Quiz_Task", "Visit_Task", "Fb_Task"};
    static final String[] WORK_NAMES = {"YT Youtube Task", "TT TikTok Task", "DB Daily Check", "BN Bonus Ads", "SC Scratch Card", "QZ Quiz", "Web Visit", "FB Facebook Task"};
    static final List<String> METHODS = List.of("Bkash", "Nagad", "USDT", "Binance");
    static final int PLAN_DAYS = 30, TRIAL_DAYS = 7, MIN_WITHDRAW = 100, FEE_PERCENT = 10, COMMISSION_PERCENT = 10;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy"), STAMP = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", Locale.US);
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static HttpsServer server;

    static final class Acc {
        int id; String first, last, email, phone, password, device, code, invitedBy = "", level = "1", payMethod = "", payNumber = "";
        double balance, deposit, commission; LocalDate joined, end, lastSpin; boolean blocked;
        final List<Work> works = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>(), purchases = new ArrayList<>();
        final Map<String, Integer> used = new HashMap<>();
        final Map<String, LocalDate> done = new HashMap<>();
    }
    record Work(double coin, String name, LocalDateTime at) {}
    record Plan(String code, int[] limits, double rate, double price) {}
    static final class Fail extends RuntimeException { Fail(String m) { super(m); } }

    static final Map<Integer, Acc> accounts = new LinkedHashMap<>();
    static final Map<String, Plan> plans = new LinkedHashMap<>();
    static final Map<String, Object> app = new LinkedHashMap<>();
    static final List<Map<String, Object>> notices = new ArrayList<>(), slider = new ArrayList<>(), payments = new ArrayList<>(), tasks = new ArrayList<>();
    static final Set<String> usedTrx = new HashSet<>();
    /** Non-API files the app loads by URL (path -> content): slider and payment images, the privacy page. */
    static final Map<String, byte[]> files = new HashMap<>();
    static int nextId;
    static { reset(); }

    /** Clears all state and restores the seed data. */
    public static synchronized void reset() {
        accounts.clear(); plans.clear(); app.clear(); notices.clear(); slider.clear(); payments.clear(); tasks.clear(); usedTrx.clear(); files.clear(); nextId = 1;
        for (int p = 1; p <= 9; p++) {
            int[] lim = new int[COLS.length];
            for (int c = 0; c < lim.length; c++) lim[c] = COLS[c].equals("Daily_cheack_Task") ? 1 : p;
            plans.put("" + p, new Plan("" + p, lim, p == 1 ? 0.5 : p * 0.5, (p - 1) * 400));
        }
        app.putAll(map("id", "1", "Telegram", "https://chat.example/dalvelio_support", "Whatsapp", "8801700000000", "Phone", "+8801700000000",
                "gmail", "support@dalvelio.com", "website", "https://dalvelio.com", "Notice", "Welcome! Finish your daily tasks to earn points.",
                "Withrow_Notice", "Withdrawals are paid within 24 hours. Minimum " + MIN_WITHDRAW + " BDT, fee " + FEE_PERCENT + "%.",
                "App_Update_Version", 1, "Download_Url", "https://dalvelio.com/download/app.apk"));
        String today = LocalDate.now().format(DAY);
        notices.add(map("Title", "Welcome", "Massage", "Complete your daily tasks and earn points every day.", "Date_Time", today));
        notices.add(map("Title", "Withdrawals", "Massage", "Withdrawals are paid within 24 hours.", "Date_Time", today));
        for (int i = 1; i <= 2; i++) {
            slider.add(map("Image", "https://app.example/img/slide" + i + ".png", "Click_link_Url", "https://dalvelio.com"));
            payments.add(map("id", "" + i, "Imageurl", "https://app.example/img/payment" + i + ".png"));
            files.put("/img/slide" + i + ".png", PNG);
            files.put("/img/payment" + i + ".png", PNG);
        }
        files.put("/privacy-policy/index.htm", "<html><body><h1>Privacy Policy</h1><p>We keep only the data needed to run your account.</p></body></html>".getBytes(UTF_8));
        String[][] t = {{"YT", "https://video.example/watch?v=1", "Watch the video for 30 seconds."}, {"YT", "https://video.example/watch?v=2", "Watch the video and like it."},
                {"FB", "https://social.example/post/3", "Like and share the post."}, {"FB", "https://social.example/page/4", "Follow the page."},
                {"TT", "https://shortvideo.example/v/5", "Watch the clip to the end."}, {"TT", "https://shortvideo.example/v/6", "Follow the channel."}};
        for (int i = 0; i < t.length; i++) tasks.add(map("Work_ID", "" + (i + 1), "Work_Type", t[i][0], "Work_link", t[i][1], "Work_Driscription", t[i][2]));
    }
    /** Creates an account (level "1", trial) as sign-up would and returns its id. */
    public static synchronized String createAccount(String first, String last, String email, String phone, String password) {
        return "" + newAccount(first, last, email, phone, password, "device-" + nextId, "").id;
    }
    /** Sets an account's main balance (User_Blance). */
    public static synchronized void setBalance(String id, double balance) { user(id).balance = balance; }
    /** Sets an account's level ("1" = free trial, "2".."9" = paid plans). */
    public static synchronized void setLevel(String id, String level) { user(id).level = level; }
    /** Sets the day an account's plan ends (End_work_date); null = never. */
    public static synchronized void setEndDate(String id, LocalDate end) { user(id).end = end; }
    /** Sets the day an account joined (Joining_date; its Next_Reffer_Date is PLAN_DAYS later). */
    public static synchronized void setJoined(String id, LocalDate joined) { user(id).joined = joined; }
    /** The notices get_notice and get_notice_app answer; a test may empty it and put them back. */
    public static synchronized List<Map<String, Object>> notices() { return notices; }
    /** Blocks or unblocks an account (Block_Account). */
    public static synchronized void setBlocked(String id, boolean blocked) { user(id).blocked = blocked; }
    /** Sets App_Update_Version in the app details. */
    public static synchronized void setAppUpdateVersion(int version) { app.put("App_Update_Version", version); }
    /** Sets one value of the app details (e.g. the Telegram link). */
    public static synchronized void setAppDetail(String key, String value) { app.put(key, value); }
    /** While true, every call fails with HTTP 503, as a server that is down does. */
    public static volatile boolean unavailable;
    /** Returns an account's main balance. */
    public static synchronized double balance(String id) { return user(id).balance; }
    /** Returns an account's deposit balance. */
    public static synchronized double depositBalance(String id) { return user(id).deposit; }
    /** Returns an account's level. */
    public static synchronized String level(String id) { return user(id).level; }
    /** Returns an account's income history, newest first, as my_work_history answers it. */
    public static synchronized List<Map<String, Object>> history(String id) { return workRows(user(id)); }
    /** Returns an account's withdrawals, oldest first (my_withrow_history answers them newest first). */
    public static synchronized List<Map<String, Object>> withdrawals(String id) { return new ArrayList<>(user(id).withdrawals); }

    /** Starts the server once per JVM (daemon threads): port from backend.port (443), key from backend.keystore. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            char[] pw = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "target/stub-tls/server.p12"))) { ks.load(in, pw); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("backend.port", 443)), 50);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", BackendServer::serve);
            s.setExecutor(Executors.newCachedThreadPool(r -> { Thread th = new Thread(r, "backend-stand-in"); th.setDaemon(true); return th; }));
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    static void serve(HttpExchange x) {
        try {
            String path = x.getRequestURI().getPath(), type = "application/json; charset=UTF-8";
            byte[] out; int code = 200;
            if (unavailable) {
                out = "Service unavailable".getBytes(UTF_8); type = "text/plain"; code = 503;
            } else if (path.startsWith(PREFIX) && path.endsWith(".php")) {
                Map<String, String> p = new HashMap<>();
                form(x.getRequestURI().getRawQuery(), p);
                String body = new String(x.getRequestBody().readAllBytes(), UTF_8).trim();
                Map<String, Object> r;
                try {
                    if (body.startsWith("{")) ((Map<?, ?>) new JsonReader(body).value()).forEach((k, v) -> p.put(k.toString(), v == null ? "" : v.toString()));
                    else form(body, p);
                    r = handle(path.substring(PREFIX.length(), path.length() - 4), p);
                } catch (RuntimeException e) {
                    r = err("Error: bad request body.");
                }
                if (r == null) { code = 404; r = err("Unknown endpoint."); }
                out = json(r).getBytes(UTF_8);
            } else if (files.containsKey(path)) {
                out = files.get(path);
                type = path.endsWith(".png") ? "image/png" : "text/html; charset=UTF-8";
            } else {
                out = "Not found".getBytes(UTF_8); type = "text/plain"; code = 404;
            }
            x.getResponseHeaders().set("Content-Type", type);
            x.getResponseHeaders().set("Cache-Control", "no-store");
            x.sendResponseHeaders(code, out.length);
            x.getResponseBody().write(out);
        } catch (IOException e) {
            // The client went away before the answer was sent: nothing more to do.
        } finally {
            x.close();
        }
    }

    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    static synchronized Map<String, Object> handle(String name, Map<String, String> p) {
        if (!API_KEY.equals(p.get("api_key"))) return err("Invalid API key.");
        try {
            switch (name) {
                case "login": {
                    String phone = dec(req(p, "phone")), pw = dec(req(p, "password"));
                    Acc a = accounts.values().stream().filter(c -> c.phone.equals(phone)).findFirst().orElseThrow(() -> new Fail("Phone number is not registered."));
                    if (!a.password.equals(pw)) throw new Fail("Incorrect password.");
                    if (a.blocked) throw new Fail("Your account is blocked. Please contact support.");
                    return with(ok("Login successful."), "data", map("id", "" + a.id, "Frist_name", a.first, "Last_name", a.last, "Email_address", a.email, "Mobile_number", a.phone, "Reffer_code", a.code));
                }
                case "sign_up": case "Sign_Up_With_Reffer": {
                    String first = req(p, "FastName"), last = p.getOrDefault("LastName", "").trim();
                    String email = dec(req(p, "Email")), phone = dec(req(p, "Phone_Number")), pw = dec(req(p, "Password")), dev = dec(req(p, "Device_id"));
                    boolean e = accounts.values().stream().anyMatch(c -> c.email.equalsIgnoreCase(email)), ph = accounts.values().stream().anyMatch(c -> c.phone.equals(phone));
                    if (accounts.values().stream().anyMatch(c -> c.device.equals(dev))) throw new Fail("This device already has an account.");
                    if (e && ph) throw new Fail("Both email and phone number are already registered.");
                    if (e) throw new Fail("Email is already registered.");
                    if (ph) throw new Fail("Phone number is already registered.");
                    String inviter = "";
                    if (name.equals("Sign_Up_With_Reffer")) {
                        String ref = dec(req(p, "Reffer_Number_Who_Invited"));
                        inviter = accounts.values().stream().filter(c -> c.code.equalsIgnoreCase(ref) || c.phone.equals(ref)).map(c -> c.code).findFirst().orElseThrow(() -> new Fail("Invalid referral number."));
                    }
                    newAccount(first, last, email, phone, pw, dev, inviter);
                    return ok("Account created successfully.");
                }
                case "get_pas": {
                    String phone = req(p, "phone"), email = req(p, "email");
                    Acc a = accounts.values().stream().filter(c -> c.phone.equals(phone) && c.email.equalsIgnoreCase(email)).findFirst().orElseThrow(() -> new Fail("No data found."));
                    return with(ok("Password found."), "data", map("password", a.password));
                }
                case "get_app_details": return with(ok("App details."), "data", new LinkedHashMap<>(app));
                case "get_user_details": {
                    Acc a = accounts.get(num(p.getOrDefault("USER_ID", p.get("id"))));
                    if (a == null) return err("User not found");
                    LocalDate today = LocalDate.now();
                    return with(ok("User details."), "data", map("id", "" + a.id, "Frist_name", a.first, "Last_name", a.last, "Email_address", a.email, "Mobile_number", a.phone,
                            "Reffer_code", a.code, "Joining_date", a.joined.format(DAY), "End_work_date", a.end == null ? "" : a.end.format(DAY),
                            "Next_Reffer_Date", a.joined.plusDays(PLAN_DAYS).format(DAY), "User_Blance", fmt(a.balance), "User_Deposit_Balance", fmt(a.deposit),
                            "Monthly_Earning", fmt(earned(a, d -> d.getYear() == today.getYear() && d.getMonth() == today.getMonth())),
                            "Yeasterday_Earning", fmt(earned(a, d -> d.equals(today.minusDays(1)))), "Today_Earning", fmt(earned(a, d -> d.equals(today))),
                            "Account_Level", a.level, "Spinn_Wheel", today.equals(a.lastSpin) ? "0" : "1", "Reffer_Commission", fmt(a.commission), "Block_Account", a.blocked ? "1" : "0"));
                }
                case "task_remaning": {
                    Acc a = user(p.getOrDefault("USER_ID", p.get("id")));
                    Map<String, Object> d = new LinkedHashMap<>();
                    for (String c : COLS) d.put(c, map("remaining", Math.max(0, limit(a, c) - used(a, c))));
                    return with(ok("Remaining tasks."), "data", d);
                }
                case "get_image_slider": return list(slider);
                case "get_notice": return list(notices);
                case "get_notice_app": {
                    List<Map<String, Object>> l = new ArrayList<>();
                    for (Map<String, Object> n : notices) l.add(map("Notice", n.get("Title") + ": " + n.get("Massage")));
                    return list(l);
                }
                case "New/get_all_today_payment_": return list(payments);
                case "get_task": user(p.get("id")); return list(tasks);
                case "cheack_limit": {
                    Acc a = user(p.get("User_ID"));
                    String col = col(req(p, "Colome_name"));
                    active(a);
                    if (used(a, col) >= limit(a, col)) throw new Fail("Your daily limit for this task is over. Come back tomorrow.");
                    return ok("You can do this task.");
                }
                case "pad": case "padd2": {
                    Acc a = user(p.get("User_ID"));
                    String col = col(req(p, "Colome_name"));
                    if (!req(p, "Point_colome_name").equals(col + "_Point")) throw new Fail("Invalid task.");
                    active(a);
                    String work = name.equals("padd2") ? req(p, "Work_id") : null;
                    if (work != null && LocalDate.now().equals(a.done.get(work))) throw new Fail("You have already completed this task today. Come back tomorrow.");
                    if (used(a, col) >= limit(a, col)) throw new Fail("Your daily limit for this task is over. Come back tomorrow.");
                    if (work != null) a.done.put(work, LocalDate.now());
                    a.used.merge(LocalDate.now() + "|" + col, 1, Integer::sum);
                    double pts = plan(a).rate;
                    credit(a, pts, WORK_NAMES[Arrays.asList(COLS).indexOf(col)]);
                    return ok(fmt(pts) + " points added successfully.");
                }
                case "cheack_work_id": {
                    LocalDate d = user(p.get("id")).done.get(req(p, "Task_id"));
                    if (d == null) throw new Fail("No record found for this task ID and user ID.");
                    if (d.equals(LocalDate.now())) throw new Fail("You have already completed this task today. Come back tomorrow.");
                    return ok("You can do this task again today.");
                }
                case "spinn_point_add": {
                    Acc a = user(p.get("id"));
                    double amt = amount(dec(req(p, "coustomar_amount")));
                    if (a.blocked) throw new Fail("Your account is blocked.");
                    if (LocalDate.now().equals(a.lastSpin)) throw new Fail("You have already used the lucky spin today.");
                    if (amt > 1000) throw new Fail("Invalid spin amount.");
                    a.lastSpin = LocalDate.now();
                    credit(a, amt, "BN Lucky Spin");
                    return ok("Spin amount added to your balance.");
                }
                case "deposit_plan_details": {
                    Plan pl = plans.get(req(p, "id"));
                    if (pl == null) throw new Fail("Plan not found.");
                    Map<String, Object> d = map("Plan", pl.code);
                    for (int c = 0; c < COLS.length; c++) d.put(COLS[c], "" + pl.limits[c]);
                    d.put("Amount_to_Paid", fmt(pl.price));
                    d.put("Earn_amount", fmt(pl.rate * Arrays.stream(pl.limits).sum() * PLAN_DAYS));
                    return with(ok("Plan details."), "data", d);
                }
                case "plan_upgrad_with_deposit_balance": {
                    Acc a = user(p.get("id"));
                    Plan pl = plans.get(dec(req(p, "Plan")));
                    if (pl == null) throw new Fail("Plan not found.");
                    if (a.blocked) throw new Fail("Your account is blocked.");
                    buyable(a, pl);
                    if (a.balance < pl.price) throw new Fail("Insufficient balance.");
                    a.balance -= pl.price;
                    activate(a, pl, pl.price, "Balance");
                    return ok("Plan upgraded successfully.");
                }
                case "plan_upgrad": case "deposit_balance_update": {
                    Acc a = user(p.get("id"));
                    if (!List.of("completed", "success", "successful", "paid").contains(req(p, "coustomar_status").toLowerCase())) throw new Fail("Payment is not completed.");
                    String trx = req(p, "coustomar_trx_id"), method = p.getOrDefault("coustomar_payment_methode", "");
                    if (usedTrx.contains(trx)) throw new Fail("This transaction has already been used.");
                    double amt = amount(req(p, "coustomar_amount"));
                    if (name.equals("plan_upgrad")) {
                        Plan pl = plans.get(req(p, "Plan"));
                        if (pl == null) throw new Fail("Plan not found.");
                        buyable(a, pl);
                        if (amt < pl.price) throw new Fail("Paid amount is less than the plan price.");
                        usedTrx.add(trx);
                        activate(a, pl, amt, method);
                        return ok("Plan upgraded successfully.");
                    }
                    if (amt <= 0) throw new Fail("Invalid amount.");
                    usedTrx.add(trx);
                    a.deposit += amt;
                    a.purchases.add(map("Plan_user", "Deposit", "Date", LocalDate.now().format(DAY), "Send_amount", fmt(amt), "Status", "COMPLETED", "Methode", method));
                    return ok("Deposit added successfully.");
                }
                case "my_deposit_history": return list(reversed(user(p.get("id")).purchases));
                case "my_withrow_history": return list(reversed(user(p.get("id")).withdrawals));
                case "my_work_history": return list(workRows(user(p.get("id"))));
                case "withrow_Number_cheack": {
                    Acc a = user(p.get("id"));
                    if (a.payNumber.isEmpty()) throw new Fail("No withdrawal account found.");
                    return with(with(ok("Withdrawal account found."), "Withrow_number", a.payNumber), "Withrow_methode", a.payMethod);
                }
                case "add_details_withrow": {
                    Acc a = user(p.get("id"));
                    String number = req(p, "Details_");
                    a.payMethod = method(p.get("coustomar_methode"));
                    a.payNumber = number;
                    return ok("Withdrawal account saved successfully.");
                }
                case "preview_withdrawal": case "wt_money": {
                    Acc a = user(p.get("id"));
                    String number = dec(req(p, "phone_number")), method = method(p.get("coustomar_methode"));
                    double amt = amount(dec(req(p, "coustomar_amount")));
                    if (a.blocked) throw new Fail("Your account is blocked.");
                    if (amt < MIN_WITHDRAW) throw new Fail("Minimum withdrawal amount is " + MIN_WITHDRAW + " BDT.");
                    if (amt > a.balance) throw new Fail("Insufficient balance.");
                    double fin = amt * (100 - FEE_PERCENT) / 100;
                    if (name.equals("preview_withdrawal")) return with(ok("You will receive " + fmt(fin) + " BDT."), "final_amount", fmt(fin));
                    String trx = req(p, "coustomar_trx_id");
                    if (accounts.values().stream().anyMatch(c -> c.withdrawals.stream().anyMatch(w -> trx.equals(w.get("Trx_id"))))) throw new Fail("Duplicate transaction id.");
                    a.balance -= amt;
                    a.withdrawals.add(map("Amount", fmt(amt), "Status", "Pending", "Date", LocalDate.now().format(DAY), "Methode", method, "Phone_Gmail", number, "Trx_id", trx));
                    return ok("Withdrawal request submitted successfully.");
                }
                case "my_reffer_profile": {
                    user(dec(req(p, "id")));
                    String code = dec(req(p, "reffer"));
                    List<Map<String, Object>> l = new ArrayList<>();
                    for (Acc c : accounts.values()) if (!code.isEmpty() && c.invitedBy.equalsIgnoreCase(code)) l.add(map("id", "" + c.id, "Frist_name", c.first, "Last_name", c.last));
                    if (l.isEmpty()) throw new Fail("No referral found.");
                    return with(ok("Referral list."), "data", l);
                }
                case "delet_account": accounts.remove(user(p.get("id")).id); return ok("Account deleted successfully.");
                case "logout": user(p.get("USER_ID")); return ok("Logout successful.");
                default: return null;
            }
        } catch (Fail f) {
            return err(f.getMessage());
        } catch (IllegalArgumentException e) {
            return err("Error: invalid encoded value.");
        }
    }

    static Acc newAccount(String first, String last, String email, String phone, String pw, String dev, String inviter) {
        Acc a = new Acc();
        a.id = nextId++; a.first = first; a.last = last; a.email = email; a.phone = phone; a.password = pw; a.device = dev; a.invitedBy = inviter;
        a.code = "DV" + (1000 + a.id); a.joined = LocalDate.now(); a.end = a.joined.plusDays(TRIAL_DAYS);
        accounts.put(a.id, a);
        return a;
    }
    static void activate(Acc a, Plan pl, double paid, String method) {
        a.level = pl.code;
        a.end = LocalDate.now().plusDays(PLAN_DAYS);
        a.purchases.add(map("Plan_user", "" + (num(pl.code) - 1), "Date", LocalDate.now().format(DAY), "Send_amount", fmt(paid), "Status", "COMPLETED", "Methode", method));
        accounts.values().stream().filter(c -> !a.invitedBy.isEmpty() && c.code.equalsIgnoreCase(a.invitedBy)).findFirst().ifPresent(inv -> {
            double c = pl.price * COMMISSION_PERCENT / 100;
            inv.commission += c;
            credit(inv, c, "BN Referral Commission");
        });
    }
    static void buyable(Acc a, Plan pl) {
        if (pl.price <= 0) throw new Fail("The free plan cannot be bought.");
        if (num(pl.code) <= num(a.level) && num(a.level) > 1 && (a.end == null || !a.end.isBefore(LocalDate.now()))) throw new Fail("You already have this plan or a higher one.");
    }
    static void credit(Acc a, double amt, String what) { a.balance += amt; a.works.add(new Work(amt, what, LocalDateTime.now())); }
    static double earned(Acc a, java.util.function.Predicate<LocalDate> day) { return a.works.stream().filter(w -> day.test(w.at.toLocalDate())).mapToDouble(Work::coin).sum(); }
    static List<Map<String, Object>> workRows(Acc a) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Work w : a.works) l.add(0, map("User_ID", "" + a.id, "Work_coin", fmt(w.coin), "Work_name", w.name, "Date_Time", w.at.format(STAMP)));
        return l;
    }
    static Plan plan(Acc a) { return plans.getOrDefault(a.level, plans.get("1")); }
    static int limit(Acc a, String col) { return plan(a).limits[Arrays.asList(COLS).indexOf(col)]; }
    static int used(Acc a, String col) { return a.used.getOrDefault(LocalDate.now() + "|" + col, 0); }
    static void active(Acc a) {
        if (a.blocked) throw new Fail("Your account is blocked.");
        if (a.end != null && a.end.isBefore(LocalDate.now())) throw new Fail("Your plan has expired. Please upgrade your plan.");
    }
    static String col(String c) { if (!Arrays.asList(COLS).contains(c)) throw new Fail("Invalid task."); return c; }
    static String method(String m) { return METHODS.stream().filter(x -> x.equalsIgnoreCase(m == null ? "" : m.trim())).findFirst().orElseThrow(() -> new Fail("Invalid withdrawal method.")); }
    static Acc user(String id) { Acc a = accounts.get(num(id)); if (a == null) throw new Fail("User not found"); return a; }
    static int num(String s) { try { return Integer.parseInt(s == null ? "" : s.trim()); } catch (NumberFormatException e) { return -1; } }
    static double amount(String s) {
        try { double d = Double.parseDouble(s.trim()); if (d >= 0 && !Double.isInfinite(d)) return d; } catch (NumberFormatException ignored) { }
        throw new Fail("Invalid amount.");
    }
    static String req(Map<String, String> p, String k) { String v = p.get(k); if (v == null || v.isBlank()) throw new Fail("Error: " + k + " is missing."); return v.trim(); }
    static String dec(String v) { return new String(Base64.getDecoder().decode(v.trim()), UTF_8).trim(); }
    static String fmt(double d) { return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString(); }
    static <T> List<T> reversed(List<T> l) { List<T> r = new ArrayList<>(l); Collections.reverse(r); return r; }
    static Map<String, Object> list(List<? extends Map<String, Object>> l) { if (l.isEmpty()) throw new Fail("No data found."); return with(ok("Data found."), "data", l); }
    static Map<String, Object> ok(String m) { return map("status", "success", "message", m); }
    static Map<String, Object> err(String m) { return map("status", "error", "message", m); }
    static Map<String, Object> with(Map<String, Object> m, String k, Object v) { m.put(k, v); return m; }
    static Map<String, Object> map(Object... kv) { Map<String, Object> m = new LinkedHashMap<>(); for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]); return m; }

    static String json(Object o) { StringBuilder b = new StringBuilder(); write(b, o); return b.toString(); }
    static void write(StringBuilder b, Object o) {
        if (o instanceof Map<?, ?> m) {
            b.append('{'); String sep = "";
            for (Map.Entry<?, ?> e : m.entrySet()) { b.append(sep); str(b, e.getKey().toString()); b.append(':'); write(b, e.getValue()); sep = ","; }
            b.append('}');
        } else if (o instanceof Collection<?> c) {
            b.append('['); String sep = "";
            for (Object v : c) { b.append(sep); write(b, v); sep = ","; }
            b.append(']');
        } else if (o instanceof Number || o instanceof Boolean) b.append(o);
        else if (o == null) b.append("null");
        else str(b, o.toString());
    }
    static void str(StringBuilder b, String s) {
        b.append('"');
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        b.append('"');
    }
    static final class JsonReader {
        final String s; int i;
        JsonReader(String s) { this.s = s; }
        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>(); i++; ws();
                if (s.charAt(i) == '}') { i++; return m; }
                do { ws(); String k = string(); ws(); expect(':'); m.put(k, value()); ws(); } while (eat(','));
                expect('}'); return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>(); i++; ws();
                if (s.charAt(i) == ']') { i++; return l; }
                do { l.add(value()); ws(); } while (eat(','));
                expect(']'); return l;
            }
            if (c == '"') return string();
            int st = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String t = s.substring(st, i);
            if (t.isEmpty()) throw new IllegalStateException("bad JSON");
            return t.equals("null") ? null : t;
        }
        String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c == '\\') {
                    c = s.charAt(i++);
                    if (c == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; continue; }
                    c = switch (c) { case 'n' -> '\n'; case 't' -> '\t'; case 'r' -> '\r'; case 'b' -> '\b'; case 'f' -> '\f'; default -> c; };
                }
                b.append(c);
            }
            return b.toString();
        }
        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
        boolean eat(char c) { if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }
        void expect(char c) { if (!eat(c)) throw new IllegalStateException("expected " + c); }
    }
}
