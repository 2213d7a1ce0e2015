// Stand-in for SQL Server's T-SQL parser: splits batches and rewrites the T-SQL forms the app uses into H2 SQL.
package backoffice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class TSql {
    static final Set<String> STARTS = new HashSet<>(Arrays.asList(("SELECT INSERT UPDATE DELETE CREATE DROP ALTER IF EXEC"
            + " EXECUTE SET DECLARE BEGIN COMMIT ROLLBACK RECONFIGURE TRUNCATE PRINT USE").split(" ")));

    static final class Tok {
        String ws, text;
        final char kind; // w word, n number, s string, p @Pn, v @@var, ( ) , ; o other
        final int depth;

        Tok(String ws, String text, char kind, int depth) {
            this.ws = ws;
            this.text = text;
            this.kind = kind;
            this.depth = depth;
        }

        String up() {
            return text.toUpperCase(Locale.ROOT);
        }

        boolean is(String w) {
            return kind == 'w' && text.equalsIgnoreCase(w);
        }
    }

    static List<Tok> lex(String sql) {
        List<Tok> out = new ArrayList<>();
        StringBuilder ws = new StringBuilder();
        int i = 0, n = sql.length(), depth = 0;
        while (i < n) {
            char c = sql.charAt(i);
            char d = i + 1 < n ? sql.charAt(i + 1) : 0;
            if (Character.isWhitespace(c)) {
                ws.append(c);
                i++;
                continue;
            }
            if (c == '-' && d == '-') {
                int e = sql.indexOf('\n', i);
                i = e < 0 ? n : e;
                ws.append(' ');
                continue;
            }
            if (c == '/' && d == '*') {
                int e = sql.indexOf("*/", i + 2);
                i = e < 0 ? n : e + 2;
                ws.append(' ');
                continue;
            }
            int s = i;
            char kind;
            if (c == '\'' || ((c == 'N' || c == 'n') && d == '\'')) {
                if (c != '\'') {
                    s++;
                    i++;
                }
                i++;
                while (i < n) {
                    if (sql.charAt(i++) == '\'') {
                        if (i < n && sql.charAt(i) == '\'') i++;
                        else break;
                    }
                }
                kind = 's';
            } else if (Character.isLetter(c) || c == '_' || c == '#' || c == '@') {
                i++;
                while (i < n && (Character.isLetterOrDigit(sql.charAt(i)) || "_#@$.".indexOf(sql.charAt(i)) >= 0)) i++;
                String t = sql.substring(s, i);
                kind = t.startsWith("@@") ? 'v' : t.matches("@P\\d+") ? 'p' : 'w';
            } else if (Character.isDigit(c)) {
                while (i < n && (Character.isDigit(sql.charAt(i)) || sql.charAt(i) == '.')) i++;
                kind = 'n';
            } else {
                i++;
                if ("<>!".indexOf(c) >= 0 && (d == '=' || d == '>')) i++;
                kind = "(),;".indexOf(c) >= 0 ? c : 'o';
            }
            if (kind == ')') depth--;
            out.add(new Tok(ws.toString(), sql.substring(s, i), kind, depth));
            if (kind == '(') depth++;
            ws.setLength(0);
        }
        return out;
    }

    /** Splits a batch into statements; an IF keeps its condition and the one statement that follows it. */
    static List<List<Tok>> split(List<Tok> toks) {
        List<List<Tok>> res = new ArrayList<>();
        List<Tok> cur = new ArrayList<>();
        int head = 0;
        for (Tok t : toks) {
            boolean semi = t.kind == ';' && t.depth == 0;
            if (!cur.isEmpty() && (semi || (t.depth == 0 && t.kind == 'w' && STARTS.contains(t.up())))) {
                String h = cur.get(head).up();
                String prev = cur.get(cur.size() - 1).up();
                boolean cont = false;
                if (!semi && h.equals("IF") && head == 0) {
                    cont = true;
                    head = cur.size();
                } else if (!semi && t.is("SELECT")) {
                    cont = h.equals("CREATE") || Arrays.asList("UNION", "ALL", "EXCEPT", "INTERSECT").contains(prev)
                            || (h.equals("INSERT") && !has(cur, head, "VALUES"));
                } else if (!semi && t.is("SET")) {
                    cont = h.equals("UPDATE") && !has(cur, head, "SET");
                }
                if (!cont) {
                    res.add(cur);
                    cur = new ArrayList<>();
                    head = 0;
                }
            }
            if (!semi) cur.add(t);
        }
        if (!cur.isEmpty()) res.add(cur);
        return res;
    }

    private static boolean has(List<Tok> l, int from, String w) {
        for (int i = from; i < l.size(); i++) if (l.get(i).depth == 0 && l.get(i).is(w)) return true;
        return false;
    }

    /** Index of the statement an IF runs, or -1. */
    static int ifBody(List<Tok> st) {
        for (int i = 1; i < st.size(); i++) {
            if (st.get(i).depth == 0 && st.get(i).kind == 'w' && STARTS.contains(st.get(i).up())) return i;
        }
        return -1;
    }

    static String text(List<Tok> st, int from, int to) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < to; i++) sb.append(i == from ? "" : st.get(i).ws).append(st.get(i).text);
        return sb.toString();
    }

    private static int close(List<Tok> st, int open) {
        for (int i = open + 1; i < st.size(); i++) if (st.get(i).kind == ')' && st.get(i).depth == st.get(open).depth) return i;
        return -1;
    }

    private static Tok at(List<Tok> st, int i) {
        return i < st.size() ? st.get(i) : new Tok("", "", 'o', -1);
    }

    /** Rewrites one statement in place to H2; params collects the @Pn numbers in the order of the new ? marks. */
    static void rewrite(List<Tok> st, List<Integer> params, int tranCount) {
        if (st.size() > 2 && st.get(0).is("CREATE") && st.get(1).is("TABLE") && st.get(2).text.startsWith("#")) {
            st.get(0).text = "CREATE LOCAL TEMPORARY";
        }
        for (int i = 0; i < st.size(); i++) {
            Tok t = st.get(i);
            String u = t.up();
            if (t.kind == 'p') {
                params.add(Integer.valueOf(t.text.substring(2)));
                t.text = "?";
            } else if (t.kind == 'v') {
                // @@SPID is 51 for every session and @@VERSION is the fixed VERSION_TEXT, unlike
                // SQL Server, which gives each session its own id and reports its real version;
                // any other @@ variable becomes NULL.
                t.text = u.equals("@@MAX_PRECISION") ? "38" : u.equals("@@TRANCOUNT") ? String.valueOf(tranCount)
                        : u.equals("@@SPID") ? "51" : u.equals("@@VERSION") ? "'" + BackOfficeServer.VERSION_TEXT + "'" : "NULL";
            } else if (t.kind == 'w') {
                if (t.text.startsWith("#")) t.text = "TMP_" + t.text.substring(1);
                t.text = t.text.replaceFirst("(?i)^(master\\.dbo\\.|master\\.\\.|dbo\\.)", "");
                if (u.equals("SERVERPROPERTY") && at(st, i + 2).kind == 's' && at(st, i + 3).kind == ')') {
                    String p = st.get(i + 2).text.toLowerCase(Locale.ROOT);
                    // SERVERPROPERTY gives fixed values for product version, edition, product
                    // level and server name, and NULL for any other property.
                    t.text = p.contains("productversion") ? "'10.50.1600.1'" : p.contains("edition") ? "'Standard Edition'"
                            : p.contains("productlevel") ? "'RTM'" : p.contains("servername") ? "'BACKOFFICE'" : "NULL";
                    blank(st, i + 1, i + 4);
                } else if (u.equals("COUNT") && at(st, i + 1).kind == '(' && at(st, i + 2).text.equals("*")) {
                    t.text = "CAST(COUNT";
                    st.get(i + 3).text = ") AS INT)";
                } else if (u.equals("SCOPE_IDENTITY") && at(st, i + 1).kind == '(') {
                    // SCOPE_IDENTITY() is always NULL here, whereas SQL Server returns the last
                    // identity value inserted in the same scope.
                    t.text = "CAST(NULL AS NUMERIC(38,0))";
                    blank(st, i + 1, i + 3);
                } else if (u.equals("GETDATE") && at(st, i + 1).kind == '(') {
                    t.text = "CURRENT_TIMESTAMP";
                    blank(st, i + 1, i + 3);
                }
            }
        }
        for (int i = 0; i < st.size(); i++) {
            if (st.get(i).is("CONVERT") && at(st, i + 1).kind == '(') convert(st, i);
            if (st.get(i).is("SELECT")) selectAliases(st, i);
        }
        if (st.get(0).is("UPDATE")) updateFrom(st);
    }

    private static void blank(List<Tok> st, int from, int to) {
        for (int i = from; i < to && i < st.size(); i++) {
            st.get(i).text = "";
            st.get(i).ws = "";
        }
    }

    /** convert(varchar(n), x, 121) becomes LEFT(FORMATDATETIME(x, 'yyyy-MM-dd HH:mm:ss.SSS'), n). */
    private static void convert(List<Tok> st, int i) {
        int end = close(st, i + 1);
        if (end < 0) return;
        List<Integer> commas = new ArrayList<>();
        for (int k = i + 2; k < end; k++) if (st.get(k).kind == ',' && st.get(k).depth == st.get(i).depth + 1) commas.add(k);
        if (commas.size() != 2) return;
        String style = text(st, commas.get(1) + 1, end);
        // Styles other than 120, 23 and 108 all format as style 121 here; SQL Server formats each
        // style its own way, for example 112 as yyyymmdd.
        String fmt = style.equals("120") ? "yyyy-MM-dd HH:mm:ss" : style.equals("23") ? "yyyy-MM-dd"
                : style.equals("108") ? "HH:mm:ss" : "yyyy-MM-dd HH:mm:ss.SSS";
        String len = "30";
        for (int k = i + 2; k < commas.get(0); k++) if (st.get(k).kind == 'n') len = st.get(k).text;
        st.get(i).text = "LEFT(FORMATDATETIME(" + text(st, commas.get(0) + 1, commas.get(1)) + ", '" + fmt + "'), " + len + ")";
        blank(st, i + 1, end + 1);
    }

    /** SELECT alias = expr, ... becomes SELECT expr AS alias, ... */
    private static void selectAliases(List<Tok> st, int sel) {
        int d = st.get(sel).depth;
        int k = sel + 1;
        if (at(st, k).is("DISTINCT") || at(st, k).is("ALL")) k++;
        if (at(st, k).is("TOP")) k += 2;
        int start = k;
        for (; k <= st.size(); k++) {
            Tok t = at(st, k);
            boolean endList = t.depth < d || (t.depth == d && (t.kind == ';' || t.is("FROM") || t.is("INTO")
                    || t.is("WHERE") || t.is("UNION") || t.is("ORDER") || t.is("GROUP"))) || k == st.size();
            if (endList || (t.kind == ',' && t.depth == d)) {
                if (k - start > 2 && st.get(start).kind == 'w' && !st.get(start).text.contains(".")
                        && st.get(start + 1).text.equals("=")) {
                    st.get(k - 1).text += " AS " + st.get(start).text;
                    st.get(start + 1).ws = "";
                    st.get(start).text = "";
                    st.get(start + 1).text = "";
                }
                start = k + 1;
                if (endList) return;
            }
        }
    }

    /** UPDATE x SET ... FROM tbl x WHERE ... becomes UPDATE tbl x SET ... WHERE ... */
    private static void updateFrom(List<Tok> st) {
        for (int k = 2; k + 2 < st.size(); k++) {
            Tok f = st.get(k);
            if (f.depth == 0 && f.is("FROM") && st.get(k + 1).kind == 'w' && st.get(k + 2).kind == 'w'
                    && !st.get(k + 2).is("WHERE")) {
                st.get(1).text = st.get(k + 1).text + " " + st.get(k + 2).text;
                blank(st, k, k + 3);
                return;
            }
        }
    }
}
