// Stand-in for SQL Server's network side: one TDS 7.1 client connection whose statements run on H2.
package backoffice;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class TdsSession implements Runnable {
    private static final byte[] COLLATION = {0x04, 0x08, (byte) 0xD0, 0x00, 0x00}; // Chinese_PRC_CI_AS
    private static final Charset GBK = Charset.forName("GBK");
    private static final boolean TRACE = Boolean.getBoolean("backoffice.trace");

    private final BackOfficeServer server;
    private final Socket sock;
    private InputStream in;
    private OutputStream out;
    private Connection db;
    private int packetSize = 4096, packetId, type, nextHandle;
    private boolean implicitTx, explicitTx;
    private final Map<Integer, String> prepared = new HashMap<>();

    TdsSession(BackOfficeServer server, Socket sock) {
        this.server = server;
        this.sock = sock;
    }

    public void run() {
        try (Socket s = sock) {
            in = new BufferedInputStream(s.getInputStream());
            out = new BufferedOutputStream(s.getOutputStream());
            for (byte[] msg; (msg = read()) != null; ) {
                ByteBuffer b = ByteBuffer.wrap(msg).order(ByteOrder.LITTLE_ENDIAN);
                Out o = new Out();
                if (type == 0x12) preLogin(o);
                else if (type == 0x10) login(b, o);
                else if (type == 0x01) exec(new String(msg, StandardCharsets.UTF_16LE), new Object[0], o, false);
                else if (type == 0x03) rpc(b, o);
                else if (type == 0x0E) tm(b, o);
                else if (type == 0x06) o.done(0xFD, 0x20, 0, 0);
                else return;
                if (type != 0x12) o.endLast();
                send(o);
            }
        } catch (IOException | SQLException | RuntimeException e) {
            if (TRACE) e.printStackTrace();
        } finally {
            try {
                if (db != null) db.close();
            } catch (SQLException ignored) {
            }
        }
    }

    private byte[] read() throws IOException {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        byte[] h = new byte[8];
        while (true) {
            if (!fully(h)) return null;
            type = h[0] & 0xFF;
            byte[] p = new byte[((h[2] & 0xFF) << 8 | (h[3] & 0xFF)) - 8];
            if (!fully(p)) return null;
            all.write(p, 0, p.length);
            if ((h[1] & 1) != 0) return all.toByteArray();
        }
    }

    private boolean fully(byte[] a) throws IOException {
        for (int n = 0, r; n < a.length; n += r) {
            if ((r = in.read(a, n, a.length - n)) < 0) return false;
        }
        return true;
    }

    private void send(Out o) throws IOException {
        byte[] d = o.toByteArray();
        int off = 0;
        do {
            int n = Math.min(packetSize - 8, d.length - off);
            out.write(new byte[]{4, (byte) (off + n >= d.length ? 1 : 0), (byte) ((n + 8) >> 8), (byte) (n + 8), 0, 0x33,
                    (byte) ++packetId, 0});
            out.write(d, off, n);
            off += n;
        } while (off < d.length);
        out.flush();
    }

    private void preLogin(Out o) {
        byte[][] opts = {{10, 50, 6, 64, 0, 0}, {2}, {0}, {0}};
        int off = opts.length * 5 + 1;
        for (int i = 0; i < opts.length; i++) {
            o.write(new byte[]{(byte) (i == 3 ? 4 : i), (byte) (off >> 8), (byte) off, 0, (byte) opts[i].length}, 0, 5);
            off += opts[i].length;
        }
        o.b(0xFF);
        for (byte[] a : opts) o.raw(a);
    }

    /**
     * Every login is accepted: user name and password are never read, whereas SQL Server checks
     * them and refuses a bad login.
     */
    private void login(ByteBuffer b, Out o) throws SQLException {
        int size = b.getInt(8);
        if (size >= 512 && size <= 32767) packetSize = size;
        String dbName = ucs2(b, b.getShort(68) & 0xFFFF, b.getShort(70) & 0xFFFF);
        db = server.h2();
        Out e = new Out();
        e.b(1);
        e.bv(dbName.isEmpty() ? "master" : dbName);
        e.bv("master");
        o.tok(0xE3, e);
        e = new Out();
        e.b(7);
        e.b(5);
        e.raw(COLLATION);
        e.b(0);
        o.tok(0xE3, e);
        e = new Out();
        e.b(4);
        e.bv(String.valueOf(packetSize));
        e.bv(String.valueOf(packetSize));
        o.tok(0xE3, e);
        e = new Out();
        e.b(1);
        e.raw(new byte[]{0x71, 0, 0, 1});
        e.bv("Microsoft SQL Server");
        e.raw(new byte[]{10, 50, 6, 64});
        o.tok(0xAD, e);
        o.done(0xFD, 0, 0, 0);
    }

    private void tm(ByteBuffer b, Out o) throws SQLException {
        int req = b.getShort() & 0xFFFF;
        Out e = new Out();
        if (req == 5) {
            explicitTx = true;
            db.setAutoCommit(false);
            e.b(8);
            e.b(8);
            // The transaction descriptor is always 1, whereas SQL Server gives each new
            // transaction its own.
            e.raw(new byte[]{1, 0, 0, 0, 0, 0, 0, 0});
            e.b(0);
        } else if (req == 7 || req == 8) {
            endTx(req == 7);
            e.b(req == 7 ? 9 : 10);
            e.b(0);
            e.b(8);
            e.raw(new byte[]{1, 0, 0, 0, 0, 0, 0, 0});
        }
        if (e.size() > 0) o.tok(0xE3, e);
        o.done(0xFD, 1, 0, 0);
    }

    private void endTx(boolean commit) throws SQLException {
        if (!db.getAutoCommit()) {
            if (commit) db.commit();
            else db.rollback();
        }
        explicitTx = false;
        db.setAutoCommit(!implicitTx);
    }

    private void rpc(ByteBuffer b, Out o) throws IOException {
        while (b.hasRemaining()) {
            int nl = b.getShort() & 0xFFFF;
            String name;
            if (nl == 0xFFFF) {
                int id = b.getShort();
                name = id == 10 ? "sp_executesql" : id == 11 ? "sp_prepare" : id == 12 ? "sp_execute"
                        : id == 13 ? "sp_prepexec" : id == 15 ? "sp_unprepare" : "sp_procid" + id;
            } else {
                name = ucs2(b, b.position(), nl * 2);
                b.position(b.position() + nl * 2);
            }
            b.getShort();
            List<String> names = new ArrayList<>();
            List<Object> vals = new ArrayList<>();
            while (b.hasRemaining()) {
                int p = b.get(b.position()) & 0xFF;
                if (p == 0x80 || p == 0xFF || p == 0xFE) {
                    b.get();
                    break;
                }
                int len = (b.get() & 0xFF) * 2;
                names.add(ucs2(b, b.position(), len));
                b.position(b.position() + len + 1);
                vals.add(readValue(b));
            }
            if (TRACE) System.err.println("RPC " + name + " " + vals);
            call(name.toLowerCase(Locale.ROOT).replaceFirst("^(master\\.)?(dbo)?\\.", ""), names, vals.toArray(), o);
        }
    }

    private void call(String name, List<String> names, Object[] a, Out o) {
        Out rv = new Out();
        try {
            if (name.equals("sp_executesql")) {
                exec(str(a[0]), Arrays.copyOfRange(a, 2, a.length), o, true);
            } else if (name.equals("sp_prepare") || name.equals("sp_prepexec")) {
                int h = ++nextHandle;
                prepared.put(h, str(a[2]));
                retValue(rv, 0, names.get(0), 'i', h);
                if (name.equals("sp_prepexec")) exec(str(a[2]), Arrays.copyOfRange(a, 3, a.length), o, true);
            } else if (name.equals("sp_execute")) {
                String sql = prepared.get(((Number) a[0]).intValue());
                if (sql == null) throw new SQLException("Could not find prepared statement with handle " + a[0] + ".");
                exec(sql, Arrays.copyOfRange(a, 1, a.length), o, true);
            } else if (name.equals("sp_unprepare")) {
                prepared.remove(((Number) a[0]).intValue());
            } else if (name.equals("f_get_billno") && a.length == 4) {
                String step = str(a[2]);
                String no = server.nextBillNo(str(a[0]), str(a[1]), step == null ? 1 : Integer.parseInt(step.trim()));
                retValue(rv, 3, names.get(3), 's', no);
            } else {
                // Only the procedures named above are known here; any other, even one built into
                // SQL Server, fails with error 2812.
                throw new SQLException("Could not find stored procedure '" + name + "'.", "42000", 2812);
            }
        } catch (SQLException | RuntimeException e) {
            error(o, e, true);
        }
        o.b(0x79);
        o.i(0);
        o.raw(rv.toByteArray());
        o.done(0xFE, 1, 0, 0);
    }

    private void retValue(Out o, int ordinal, String name, char kind, Object v) {
        o.b(0xAC);
        o.s(ordinal);
        o.bv(name);
        o.b(1);
        o.s(0);
        o.s(1);
        typeInfo(o, kind, 0);
        put(o, kind, 0, v);
    }

    /** Runs every statement of a batch; stops at the first error, which goes to the client as an ERROR token. */
    private boolean exec(String sql, Object[] params, Out o, boolean inProc) {
        if (TRACE) System.err.println("SQL " + sql.trim() + (params.length > 0 ? " " + Arrays.toString(params) : ""));
        for (List<TSql.Tok> st : TSql.split(TSql.lex(sql))) {
            try {
                List<Integer> order = new ArrayList<>();
                TSql.rewrite(st, order, db.getAutoCommit() ? 0 : 1);
                run(st, 0, order, params, o, inProc ? 0xFF : 0xFD);
            } catch (SQLException | IOException | RuntimeException e) {
                error(o, e, inProc);
                return false;
            }
        }
        return true;
    }

    private void run(List<TSql.Tok> st, int from, List<Integer> order, Object[] params, Out o, int tok)
            throws SQLException, IOException {
        String first = st.get(from).up();
        String second = from + 1 < st.size() ? st.get(from + 1).up() : "";
        if (first.equals("SET")) {
            if (second.equals("IMPLICIT_TRANSACTIONS") && from + 2 < st.size()) {
                implicitTx = st.get(from + 2).is("ON");
                db.setAutoCommit(!implicitTx && !explicitTx);
            }
        } else if (first.equals("BEGIN") && second.startsWith("TRAN")) {
            explicitTx = true;
            db.setAutoCommit(false);
        } else if (first.equals("COMMIT") || first.equals("ROLLBACK")) {
            endTx(first.equals("COMMIT"));
        } else if (first.equals("IF")) {
            int body = TSql.ifBody(st);
            if (body < 0) throw new SQLException("Incorrect syntax near 'IF'.");
            try (Statement s = db.createStatement();
                 ResultSet rs = s.executeQuery("SELECT CASE WHEN " + TSql.text(st, from + 1, body) + " THEN 1 ELSE 0 END")) {
                rs.next();
                if (rs.getInt(1) == 1) {
                    run(st, body, order, params, o, tok);
                    return;
                }
            }
        } else if (first.equals("EXEC") || first.equals("EXECUTE")) {
            String proc = second.toLowerCase(Locale.ROOT);
            if (proc.equals("xp_cmdshell") && from + 2 < st.size()) {
                TSql.Tok arg = st.get(from + 2);
                String cmd = arg.text.equals("?") ? str(params[order.get(0)])
                        : arg.text.substring(1, arg.text.length() - 1).replace("''", "'");
                String line = server.shell(cmd);
                o.b(0x81);
                o.s(1);
                o.s(0);
                o.s(1);
                typeInfo(o, 's', 0);
                o.bv("output");
                o.b(0xD1);
                put(o, 's', 0, line);
                o.done(tok, 0x11, 0xC1, 1);
                return;
            } else if (!proc.equals("sp_configure")) {
                throw new SQLException("Could not find stored procedure '" + proc + "'.", "42000", 2812);
            }
        } else if (!first.equals("RECONFIGURE") && !first.equals("USE") && !first.equals("PRINT")
                && !first.equals("DECLARE") && !first.equals("BEGIN")) {
            h2(TSql.text(st, from, st.size()), order, params, o, tok, first);
            return;
        }
        // USE, PRINT, DECLARE, RECONFIGURE, other BEGIN statements and EXEC sp_configure only get
        // a DONE, whereas SQL Server would switch database, send the message, declare the variable
        // or change the option.
        o.done(tok, 1, 0, 0);
    }

    private void h2(String sql, List<Integer> order, Object[] params, Out o, int tok, String first) throws SQLException {
        try (PreparedStatement ps = db.prepareStatement(sql)) {
            for (int i = 0; i < order.size(); i++) ps.setObject(i + 1, params[order.get(i)]);
            if (ps.execute()) {
                try (ResultSet rs = ps.getResultSet()) {
                    rows(rs, o, tok);
                }
            } else {
                boolean dml = first.equals("INSERT") || first.equals("UPDATE") || first.equals("DELETE") || first.equals("MERGE");
                o.done(tok, dml ? 0x11 : 1, 0, dml ? ps.getUpdateCount() : 0);
            }
        }
    }

    private void rows(ResultSet rs, Out o, int tok) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        int n = md.getColumnCount();
        char[] kinds = new char[n];
        int[] scales = new int[n];
        o.b(0x81);
        o.s(n);
        for (int i = 0; i < n; i++) {
            int t = md.getColumnType(i + 1);
            int sc = md.getScale(i + 1);
            kinds[i] = t == Types.TINYINT || t == Types.SMALLINT || t == Types.INTEGER ? 'i' : t == Types.BIGINT ? 'l'
                    : (t == Types.DECIMAL || t == Types.NUMERIC) && sc >= 0 && sc <= 38 ? 'd'
                    : t == Types.DECIMAL || t == Types.NUMERIC || t == Types.REAL || t == Types.FLOAT || t == Types.DOUBLE ? 'f'
                    : t == Types.BOOLEAN || t == Types.BIT ? 'b'
                    : t == Types.BINARY || t == Types.VARBINARY || t == Types.LONGVARBINARY || t == Types.BLOB ? 'x' : 's';
            // Scale is capped at 20 and decimals are always announced with precision 38, so longer
            // fractions are rounded half up; SQL Server sends each column's own precision and
            // scale.
            scales[i] = Math.min(Math.max(sc, 0), 20);
            o.s(0);
            o.s(1);
            typeInfo(o, kinds[i], scales[i]);
            o.bv(md.getColumnLabel(i + 1));
        }
        int count = 0;
        while (rs.next()) {
            o.b(0xD1);
            for (int i = 0; i < n; i++) {
                char k = kinds[i];
                Object v = k == 'i' || k == 'l' ? rs.getObject(i + 1) : k == 'd' ? rs.getBigDecimal(i + 1)
                        : k == 'f' ? Double.valueOf(rs.getDouble(i + 1)) : k == 'b' ? Boolean.valueOf(rs.getBoolean(i + 1))
                        : k == 'x' ? rs.getBytes(i + 1) : rs.getString(i + 1);
                put(o, k, scales[i], rs.wasNull() ? null : v);
            }
            count++;
        }
        o.done(tok, 0x11, 0xC1, count);
    }

    private static void typeInfo(Out o, char k, int scale) {
        if (k == 'i' || k == 'l') {
            o.b(0x26);
            o.b(k == 'i' ? 4 : 8);
        } else if (k == 'd') {
            o.raw(new byte[]{0x6A, 17, 38, (byte) scale});
        } else if (k == 'f') {
            o.raw(new byte[]{0x6D, 8});
        } else if (k == 'b') {
            o.raw(new byte[]{0x68, 1});
        } else if (k == 'x') {
            o.b(0x22);
            o.i(0x7FFFFFFF);
            o.s(0);
        } else {
            o.b(0xE7);
            o.s(8000);
            o.raw(COLLATION);
        }
    }

    private static void put(Out o, char k, int scale, Object v) {
        if (v == null) {
            if (k == 's') o.s(0xFFFF);
            else o.b(0);
        } else if (k == 'i') {
            o.b(4);
            o.i(((Number) v).intValue());
        } else if (k == 'l') {
            o.b(8);
            o.l(((Number) v).longValue());
        } else if (k == 'd') {
            BigDecimal d = ((BigDecimal) v).setScale(scale, RoundingMode.HALF_UP);
            byte[] m = d.unscaledValue().abs().toByteArray();
            o.b(17);
            o.b(d.signum() < 0 ? 0 : 1);
            for (int j = 0; j < 16; j++) o.b(j < m.length ? m[m.length - 1 - j] : 0);
        } else if (k == 'f') {
            o.b(8);
            o.l(Double.doubleToLongBits((Double) v));
        } else if (k == 'b') {
            o.b(1);
            o.b((Boolean) v ? 1 : 0);
        } else if (k == 'x') {
            byte[] a = (byte[]) v;
            o.b(16);
            o.raw(new byte[24]);
            o.i(a.length);
            o.raw(a);
        } else {
            String s = v.toString();
            // Text past 4000 characters is cut off, whereas SQL Server returns the whole value.
            if (s.length() > 4000) s = s.substring(0, 4000);
            o.s(s.length() * 2);
            o.u(s);
        }
    }

    private static Object readValue(ByteBuffer b) throws IOException {
        int t = b.get() & 0xFF;
        switch (t) {
            case 0x26: case 0x68: case 0x6D: case 0x6F: {
                b.get();
                int len = b.get() & 0xFF;
                if (len == 0) return null;
                if (t == 0x68) return b.get() != 0;
                if (t == 0x6D) return len == 4 ? (double) b.getFloat() : b.getDouble();
                if (t == 0x6F) {
                    long days = len == 4 ? b.getShort() & 0xFFFF : b.getInt();
                    long ms = len == 4 ? (b.getShort() & 0xFFFF) * 60000L : (b.getInt() & 0xFFFFFFFFL) * 10 / 3;
                    return new Timestamp(Timestamp.valueOf("1900-01-01 00:00:00").getTime() + days * 86400000L + ms);
                }
                return len == 1 ? (Object) (b.get() & 0xFF) : len == 2 ? (Object) (int) b.getShort() : len == 4 ? (Object) b.getInt() : b.getLong();
            }
            case 0x6A: case 0x6C: {
                b.getShort();
                int scale = b.get();
                int len = b.get() & 0xFF;
                if (len == 0) return null;
                boolean pos = b.get() != 0;
                byte[] m = new byte[len - 1];
                for (int i = m.length - 1; i >= 0; i--) m[i] = b.get();
                BigDecimal d = new BigDecimal(new BigInteger(1, m), scale);
                return pos ? d : d.negate();
            }
            case 0xE7: case 0xA7: case 0xEF: case 0xAF: case 0xA5: case 0xAD: {
                b.getShort();
                if (t != 0xA5 && t != 0xAD) b.position(b.position() + 5);
                int len = b.getShort() & 0xFFFF;
                return len == 0xFFFF ? null : bytes(b, len, t);
            }
            case 0x63: case 0x23: case 0x22: {
                b.getInt();
                if (t != 0x22) b.position(b.position() + 5);
                int len = b.getInt();
                return len == -1 ? null : bytes(b, len, t);
            }
            case 0x30: return b.get() & 0xFF;
            case 0x34: return (int) b.getShort();
            case 0x38: return b.getInt();
            case 0x7F: return b.getLong();
            case 0x32: return b.get() != 0;
            case 0x3E: return b.getDouble();
            default: throw new IOException("unsupported TDS parameter type 0x" + Integer.toHexString(t));
        }
    }

    private static Object bytes(ByteBuffer b, int len, int t) {
        byte[] a = new byte[len];
        b.get(a);
        if (t == 0xE7 || t == 0xEF || t == 0x63) return new String(a, StandardCharsets.UTF_16LE);
        if (t == 0xA7 || t == 0xAF || t == 0x23) return new String(a, GBK);
        return a;
    }

    private void error(Out o, Exception e, boolean inProc) {
        if (TRACE) e.printStackTrace();
        String msg = e.getMessage() == null ? e.toString() : e.getMessage();
        if (msg.length() > 4000) msg = msg.substring(0, 4000);
        // Every failure but 2812 goes out as error 50000, severity 16, state 1, not the number SQL
        // Server would give for it.
        int num = e instanceof SQLException && ((SQLException) e).getErrorCode() == 2812 ? 2812 : 50000;
        Out t = new Out();
        t.i(num);
        t.b(1);
        t.b(16);
        t.s(msg.length());
        t.u(msg);
        t.bv("BACKOFFICE");
        t.bv("");
        t.s(1);
        o.tok(0xAA, t);
        o.done(inProc ? 0xFF : 0xFD, 3, 0, 0);
    }

    private static String str(Object v) {
        return v == null ? null : v.toString();
    }

    private static String ucs2(ByteBuffer b, int off, int len) {
        return new String(b.array(), off, len, StandardCharsets.UTF_16LE);
    }

    /** Little-endian writer of response tokens; remembers the last DONE so the final one can drop its MORE bit. */
    static final class Out extends ByteArrayOutputStream {
        private int lastDone = -1;

        void b(int v) {
            write(v);
        }

        void s(int v) {
            write(v);
            write(v >> 8);
        }

        void i(int v) {
            s(v);
            s(v >>> 16);
        }

        void l(long v) {
            i((int) v);
            i((int) (v >>> 32));
        }

        void u(String v) {
            for (int k = 0; k < v.length(); k++) s(v.charAt(k));
        }

        void bv(String v) {
            b(v.length());
            u(v);
        }

        void raw(byte[] a) {
            write(a, 0, a.length);
        }

        void tok(int type, Out body) {
            b(type);
            s(body.size());
            raw(body.toByteArray());
        }

        void done(int tok, int status, int cmd, int count) {
            lastDone = size();
            b(tok);
            s(status);
            s(cmd);
            i(count);
        }

        void endLast() {
            if (lastDone < 0) done(0xFD, 0, 0, 0);
            else buf[lastDone + 1] &= ~1;
        }
    }
}
