// Stand-in for the shop's SQL Server back office: a small TDS server (what jTDS speaks) over an embedded H2 database.
package backoffice;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackOfficeServer {
    static final String VERSION_TEXT = "Microsoft SQL Server 2008 R2 (back-office stand-in)";
    private static final AtomicInteger COUNT = new AtomicInteger();

    private final ServerSocket socket;
    private final String url;
    private final Connection keeper;
    private final File shellDir;

    private BackOfficeServer(int port) throws Exception {
        url = "jdbc:h2:mem:backoffice" + COUNT.incrementAndGet() + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE"
                + ";CASE_INSENSITIVE_IDENTIFIERS=TRUE;DB_CLOSE_DELAY=-1";
        keeper = h2();
        File dir = dataDir();
        try (Statement st = keeper.createStatement()) {
            for (String f : new String[]{"schema.sql", "sample.sql"}) {
                st.execute("RUNSCRIPT FROM '" + new File(dir, f).getAbsolutePath().replace("'", "''") + "' CHARSET 'UTF-8'");
            }
        }
        shellDir = Files.createTempDirectory("backoffice-shell").toFile();
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(new Runnable() {
            public void run() {
                accept();
            }
        }, "backoffice-accept");
        t.setDaemon(true);
        t.start();
    }

    private static File dataDir() {
        String p = System.getProperty("backoffice.dir");
        if (p != null) return new File(p);
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/backoffice");
            if (new File(f, "schema.sql").exists()) return f;
        }
        throw new IllegalStateException("stubs/backoffice not found; set -Dbackoffice.dir");
    }

    public static BackOfficeServer start(int port) {
        try {
            return new BackOfficeServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("back office stand-in did not start: " + e, e);
        }
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    /** A new direct connection to the H2 database behind the server. */
    public Connection h2() throws SQLException {
        Properties p = new Properties();
        p.setProperty("user", "sa");
        p.setProperty("password", "");
        return new org.h2.Driver().connect(url, p);
    }

    /** Folder that stands for the server's disk: xp_cmdshell md/echo work under it (C:\x becomes C/x). */
    public File getShellDir() {
        return shellDir;
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        try (Statement st = keeper.createStatement()) {
            st.execute("SHUTDOWN");
        } catch (SQLException ignored) {
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                final Socket s = socket.accept();
                Thread t = new Thread(new TdsSession(this, s), "backoffice-" + s.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** f_get_billno: prefix + org + yyMMdd + 4-digit serial, counting per prefix, org and day. */
    synchronized String nextBillNo(String type, String org, int step) throws SQLException {
        String day = new SimpleDateFormat("yyMMdd").format(new Date());
        int serial;
        try (PreparedStatement up = keeper.prepareStatement(
                "UPDATE sys_billno SET serial = serial + ? WHERE billtype = ? AND orgcode = ? AND billdate = ?")) {
            up.setInt(1, step);
            up.setString(2, type);
            up.setString(3, org);
            up.setString(4, day);
            if (up.executeUpdate() == 0) {
                try (PreparedStatement in = keeper.prepareStatement("INSERT INTO sys_billno VALUES (?, ?, ?, ?)")) {
                    in.setString(1, type);
                    in.setString(2, org);
                    in.setString(3, day);
                    in.setInt(4, step);
                    in.executeUpdate();
                }
            }
        }
        try (PreparedStatement q = keeper.prepareStatement(
                "SELECT serial FROM sys_billno WHERE billtype = ? AND orgcode = ? AND billdate = ?")) {
            q.setString(1, type);
            q.setString(2, org);
            q.setString(3, day);
            try (ResultSet rs = q.executeQuery()) {
                rs.next();
                serial = rs.getInt(1);
            }
        }
        return String.format("%s%s%s%04d", type, org, day, serial);
    }

    /** The few cmd.exe forms the app sends through xp_cmdshell; returns the output line or null. */
    synchronized String shell(String cmd) throws IOException {
        cmd = cmd.trim();
        Matcher m = Pattern.compile("(?i)^if\\s+not\\s+exist\\s+(\\S+)\\s+(.*)$").matcher(cmd);
        if (m.matches()) {
            if (path(m.group(1)).exists()) return null;
            cmd = m.group(2).trim();
        }
        if ((m = Pattern.compile("(?i)^(md|mkdir)\\s+(\\S+)$").matcher(cmd)).matches()) {
            File d = path(m.group(2));
            // md on a folder that already exists gives no output here, while cmd.exe prints that
            // it already exists; the message comes only when mkdirs fails.
            return d.isDirectory() || d.mkdirs() ? null : "子目录或文件 " + m.group(2) + " 已经存在。";
        }
        if ((m = Pattern.compile("(?is)^echo\\s(.*?)\\s*>>\\s*(\\S+)$").matcher(cmd)).matches()) {
            File f = path(m.group(2));
            f.getParentFile().mkdirs();
            // Text is appended as UTF-8, where cmd.exe writes echo output in the console code
            // page.
            try (Writer w = new OutputStreamWriter(new java.io.FileOutputStream(f, true), StandardCharsets.UTF_8)) {
                w.write(m.group(1).replaceAll("\\^(.)", "$1") + "\r\n");
            }
            return null;
        }
        return "'" + cmd.split("\\s")[0] + "' 不是内部或外部命令，也不是可运行的程序或批处理文件。";
    }

    private File path(String win) {
        String p = win.replaceAll("\\^(.)", "$1").replace("\"", "").replace(":", "").replace('\\', '/');
        return new File(shellDir, p);
    }

    public static void main(String[] args) throws InterruptedException {
        BackOfficeServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 1433);
        System.out.println("back office stand-in listening on 127.0.0.1:" + s.getPort());
        Thread.currentThread().join();
    }
}
