/*
 * Prepares an Android app for a plain Java build. It mirrors the app sources into target, extracts
 * the AAR dependencies named in target's classpath files, compiles all resources once with aapt,
 * and turns aapt's symbol table into R.java sources. The steps share paths under target and must
 * run in order: unpack fills the Aar records (package, res, R.txt, pom), dependentsFirst sorts
 * them, and the sorted res folders plus a generated ids folder become aapt's -S list. writeR then
 * reads the R.txt that aapt wrote. Extraction is cached by a .done stamp and fixed resources by a
 * res-fixed folder, while app-src and generated R sources are rebuilt on every run.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run by exec-maven-plugin in generate-sources:
 * 1. links src/main/java, less the files and folders of build/excluded.txt, into target/app-src;
 * 2. unpacks each AAR's classes (target/classes, test AARs to target/test-classes) and resources;
 * 3. runs aapt v1 once over src/main/res and the AARs' res into target/resources.ap_ (for Robolectric);
 * 4. writes R.java for every app package of build/r-packages.txt (every symbol) and for each AAR
 *    package (its own symbols), with the merged values.
 * Usage: java build/AndroidBuild.java &lt;framework-res.apk&gt;
 */
public class AndroidBuild {
    static final Path TARGET = Paths.get("target");

    public static void main(String[] args) throws Exception {
        // The first argument is the framework resource package given to aapt as -I; with no
        // argument the run stops here, before anything is written.
        String framework = args[0];
        linkSources();
        // Only the AARs of the main classpath are kept in aars, so only they supply resources,
        // R.txt files and R classes to the later steps.
        List<Aar> aars = unpack(lines(TARGET.resolve("classpath-main.txt")), TARGET.resolve("classes"));
        // Entries that are also on the main classpath are dropped, so each AAR is unpacked once.
        // The returned list is discarded: test-only AARs add classes to test-classes and nothing
        // else.
        unpack(lines(TARGET.resolve("classpath-test.txt")).stream()
                .filter(p -> !lines(TARGET.resolve("classpath-main.txt")).contains(p))
                .collect(Collectors.toList()), TARGET.resolve("test-classes"));
        // aapt v1 gives the earlier -S folder precedence, so the app's res goes first, then each
        // AAR ahead of the AARs it depends on.
        aars = dependentsFirst(aars);
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(Paths.get("src/main/res"));
        for (Aar a : aars) if (a.res != null) resDirs.add(a.res);
        // The ids folder is added last, so it has the lowest precedence and only adds id
        // declarations that no other folder supplies.
        resDirs.add(writeIds(resDirs));
        Path gen = TARGET.resolve("aapt-gen");
        Files.createDirectories(gen);
        // -m with -J makes aapt write R.java under gen, and --output-text-symbols writes the R.txt
        // that writeR reads afterwards; -f overwrites the previous outputs.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", "src/main/AndroidManifest.xml", "-I", framework));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // Assets are passed only when the folder exists, since aapt is given no -A otherwise.
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        cmd.addAll(List.of("-F", TARGET.resolve("resources.ap_").toString(), "-J", gen.toString(),
                "--output-text-symbols", gen.toString()));
        // inheritIO sends aapt's messages to the build output; a nonzero exit stops the run before
        // any R.java is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        writeR(gen.resolve("R.txt"), aars);
    }

    /**
     * Reads a classpath file as a single string split on the platform path separator (':' or ';').
     * A missing or blank file gives an empty list, and an IOException is rethrown unchecked so
     * this method can be called inside main's stream filter.
     */
    static List<String> lines(Path p) {
        try {
            if (!Files.exists(p)) return List.of();
            String s = Files.readString(p).trim();
            return s.isEmpty() ? List.of() : Arrays.asList(s.split(File.pathSeparator));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** target/app-src: hard links of src/main/java less the left-out list. */
    static void linkSources() throws IOException {
        Path src = Paths.get("src/main/java"), out = TARGET.resolve("app-src");
        // Each line loses any "#" comment and surrounding spaces, blank lines are dropped, and a
        // trailing slash is cut. For example, "com/x/  # old" becomes "com/x", which then matches
        // the folder com/x.
        Set<String> excluded = Files.readAllLines(Paths.get("build/excluded.txt")).stream()
                .map(l -> l.replaceAll("#.*", "").trim()).filter(l -> !l.isEmpty())
                .map(l -> l.endsWith("/") ? l.substring(0, l.length() - 1) : l).collect(Collectors.toSet());
        deleteTree(out);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Backslashes become slashes so that Windows paths compare against the
                // slash-separated entries of excluded.txt.
                String rel = src.relativize(f).toString().replace('\\', '/');
                boolean skip = false;
                // An exact match skips a single file, and a prefix plus "/" skips a whole folder.
                // With "com/x", com/x/A.java is skipped but com/xy/A.java is kept.
                for (String e : excluded) if (rel.equals(e) || rel.startsWith(e + "/")) { skip = true; break; }
                if (skip) continue;
                Path t = out.resolve(rel);
                Files.createDirectories(t.getParent());
                // A hard link makes later edits in src/main/java visible in app-src without a
                // rerun. Where the file system refuses the link, the file is copied instead.
                try { Files.createLink(t, f.toAbsolutePath()); } catch (IOException e) { Files.copy(f, t); }
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse path order puts every entry before its parent folder, so each folder is
            // already empty when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }

    /**
     * One AAR dependency: its base file name, manifest package, repository group path and artifact
     * folder, its extraction folder, and its fixed res, R.txt and pom; res and rtxt stay null when
     * absent or skipped.
     */
    static class Aar {
        String name, pkg, group, artifact;
        Path dir, res, rtxt, pom;
    }

    static List<Aar> unpack(List<String> paths, Path classes) throws IOException {
        List<Aar> out = new ArrayList<>();
        for (String s : paths) {
            Path f = Paths.get(s);
            // Jars and class folders on the classpath are ignored here; only .aar files are
            // processed.
            if (!s.endsWith(".aar")) continue;
            Aar a = new Aar();
            a.name = f.getFileName().toString().replaceAll("\\.aar$", "");
            a.dir = TARGET.resolve("aar").resolve(a.name);
            // This follows the repository layout group/artifact/version/file. For "<group
            // path>/lib/<version>/lib-<version>.aar", two parents up gives "lib" and three up
            // gives the whole group path.
            a.artifact = f.getParent().getParent().getFileName().toString();
            // The group keeps the full path, repository root included, so it is later compared
            // only by its ending.
            a.group = f.getParent().getParent().getParent().toString();
            // The pom is expected beside the AAR with the same base name; dependentsFirst reads it
            // when it exists.
            a.pom = Paths.get(s.replaceAll("\\.aar$", ".pom"));
            Path stamp = a.dir.resolve(".done");
            // The stamp is written only after every extraction step has succeeded, so an
            // interrupted run wipes and redoes the folder next time.
            if (!Files.exists(stamp)) {
                deleteTree(a.dir);
                unzip(f, a.dir, n -> true);
                Path cj = a.dir.resolve("classes.jar");
                // Most META-INF entries of classes.jar are dropped. Service files are kept for
                // ServiceLoader, and .kotlin_module files are kept for Kotlin's module metadata.
                if (Files.exists(cj)) unzip(cj, classes, n -> !n.startsWith("META-INF/") || n.contains("services") || n.endsWith(".kotlin_module"));
                Path libs = a.dir.resolve("libs");
                if (Files.isDirectory(libs)) try (Stream<Path> l = Files.list(libs)) {
                    // Jars under libs/ are unpacked into the same classes folder. Later entries
                    // replace earlier ones of the same name.
                    for (Path j : (Iterable<Path>) l::iterator) unzip(j, classes, n -> !n.startsWith("META-INF/"));
                }
                Files.writeString(stamp, "");
            }
            // The package is read on every run, including runs that reuse the cached extraction;
            // the first package="…" in the manifest wins.
            Path manifest = a.dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) a.pkg = m.group(1);
            }
            // The support library (ARouter's) is taken for its classes only: its resources repeat AndroidX's.
            boolean support = a.group.replace('\\', '/').endsWith("com/android/support");
            // Resources are not taken from the support library's AARs, so those AARs provide
            // classes and nothing else.
            if (Files.isDirectory(a.dir.resolve("res")) && !support) a.res = fixRes(a);
            if (Files.exists(a.dir.resolve("R.txt")) && !support) a.rtxt = a.dir.resolve("R.txt");
            out.add(a);
        }
        return out;
    }

    static void unzip(Path zip, Path to, java.util.function.Predicate<String> want) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !want.test(e.getName())) continue;
                Path t = to.resolve(e.getName()).normalize();
                // An entry whose name would resolve outside the target folder, such as "../x", is
                // skipped.
                if (!t.startsWith(to.normalize())) continue;
                Files.createDirectories(t.getParent());
                // The target file is replaced because several AARs and repeated runs write into
                // the same folders.
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** A copy of an AAR's res with what aapt v1 rejects rewritten. */
    static Path fixRes(Aar a) throws IOException {
        Path res = a.dir.resolve("res"), fixed = a.dir.resolve("res-fixed");
        // An existing res-fixed folder is reused without comparison. It is only rebuilt after
        // unpack has wiped the AAR folder, which happens when the stamp is missing.
        if (Files.exists(fixed)) return fixed;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path t = fixed.resolve(res.relativize(f).toString());
                Files.createDirectories(t.getParent());
                // Only .xml files directly inside a values* folder (values, values-v21, …) are
                // rewritten; every other file is copied unchanged.
                if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                    Files.writeString(t, fixValues(Files.readString(f)));
                } else {
                    Files.copy(f, t);
                }
            }
        }
        return fixed;
    }

    static String fixValues(String x) {
        // Turns an id tag into an item tag, e.g. <id name="a"/> becomes <item type="id"
        // name="a"/>.
        x = x.replaceAll("<id\\s+name=", "<item type=\"id\" name=").replace("</id>", "</item>");
        // Each declare-styleable block is rewritten on its own. (?s) lets the match span lines,
        // and the lazy .*? ends it at the first closing tag.
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group();
            // Opening attr tags that name an android: attribute lose their format, e.g. <attr
            // name="android:textSize" format="dimension"/> becomes <attr
            // name="android:textSize"/>.
            Matcher fm = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(block);
            StringBuilder fb = new StringBuilder();
            while (fm.find()) fm.appendReplacement(fb, Matcher.quoteReplacement(fm.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            block = fm.appendTail(fb).toString();
            Set<String> seen = new HashSet<>();
            // A repeated attr name inside the same block is removed together with its leading
            // whitespace, in self-closing or bodied form. seen is per block, so the same attr in
            // two styleables stays in both.
            Matcher am = Pattern.compile("(?s)\\s*<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(block);
            StringBuilder bb = new StringBuilder();
            while (am.find()) am.appendReplacement(bb, Matcher.quoteReplacement(seen.add(am.group(1)) ? am.group() : ""));
            am.appendTail(bb);
            // quoteReplacement keeps any '$' or '\' in the block literal, which appendReplacement
            // would otherwise treat specially.
            m.appendReplacement(sb, Matcher.quoteReplacement(bb.toString()));
        }
        // Text outside declare-styleable blocks passes through unchanged.
        m.appendTail(sb);
        return sb.toString();
    }

    /** Orders AARs so that each comes before the AARs it depends on (its overlays win). */
    static List<Aar> dependentsFirst(List<Aar> aars) throws IOException {
        // AARs are keyed by artifact name alone, so a later AAR with the same artifact in another
        // group replaces the earlier one here.
        Map<String, Aar> byKey = new LinkedHashMap<>();
        for (Aar a : aars) byKey.put(a.artifact, a);
        Map<Aar, Set<Aar>> deps = new HashMap<>();
        for (Aar a : aars) {
            Set<Aar> d = new HashSet<>();
            if (Files.exists(a.pom)) {
                // Every artifactId in the pom that names an unpacked AAR counts as a dependency.
                // That includes the pom's own artifactId, which is why b != a is checked.
                Matcher m = Pattern.compile("<artifactId>([^<]+)</artifactId>").matcher(Files.readString(a.pom));
                while (m.find()) { Aar b = byKey.get(m.group(1)); if (b != null && b != a) d.add(b); }
            }
            deps.put(a, d);
        }
        List<Aar> order = new ArrayList<>();
        Set<Aar> done = new HashSet<>();
        // visit adds each AAR after its dependencies, so order runs from dependencies to
        // dependents. For example, if A depends on B, order is [B, A], and after the reverse it is
        // [A, B].
        for (Aar a : aars) visit(a, deps, done, order);
        Collections.reverse(order);
        return order;
    }

    static void visit(Aar a, Map<Aar, Set<Aar>> deps, Set<Aar> done, List<Aar> order) {
        // done is filled on entry, so an AAR reached again, whether shared or on a cycle, returns
        // at once and the recursion ends.
        if (!done.add(a)) return;
        for (Aar d : deps.get(a)) visit(d, deps, done, order);
        order.add(a);
    }

    /** One values/ids.xml with every id the resources use, so that @id/x before @+id/x links. */
    static Path writeIds(List<Path> resDirs) throws IOException {
        // A TreeSet removes duplicate ids and keeps the file sorted, so the output is the same on
        // every run.
        Set<String> ids = new TreeSet<>();
        // Matches both references (@id/x) and definitions (@+id/x) in any XML file, with names
        // made of letters, digits, '_' and '.'.
        Pattern p = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        for (Path r : resDirs) {
            // A res folder that does not exist, such as an absent src/main/res, is skipped.
            if (!Files.isDirectory(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                    Matcher m = p.matcher(Files.readString(f));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        Path dir = TARGET.resolve("aapt-ids"), values = dir.resolve("values");
        Files.createDirectories(values);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(values.resolve("ids.xml"), sb.append("</resources>\n").toString());
        return dir;
    }

    /** R.java per package: app packages get every symbol, AAR packages their own R.txt's. */
    static void writeR(Path merged, List<Aar> aars) throws IOException {
        // aapt's merged R.txt holds the final value of every symbol; every R class written here
        // takes its values from this table.
        Map<String, Map<String, String>> all = parseRtxt(merged, null);
        Path out = TARGET.resolve("generated-sources/r");
        deleteTree(out);
        // Lines are trimmed, and blank or "#" lines are skipped; each listed package gets an R
        // class with every symbol.
        for (String pkg : Files.readAllLines(Paths.get("build/r-packages.txt"))) {
            pkg = pkg.trim();
            if (!pkg.isEmpty() && !pkg.startsWith("#")) writeR(out, pkg, all);
        }
        // Only the first AAR of each package writes its R, in dependents-first order. AARs without
        // a package or R.txt are skipped.
        Set<String> done = new HashSet<>();
        for (Aar a : aars) {
            if (a.pkg == null || a.rtxt == null || !done.add(a.pkg)) continue;
            // The AAR's own symbol names are combined with the merged declarations, so its R holds
            // the same values as the app's.
            writeR(out, a.pkg, parseRtxt(a.rtxt, all));
        }
    }

    /** type -> (line name -> declaration); with values != null, the names of p with the values of values. */
    static Map<String, Map<String, String>> parseRtxt(Path p, Map<String, Map<String, String>> values) throws IOException {
        // TreeMaps keep types and names sorted, so each generated R.java is stable from run to
        // run.
        Map<String, Map<String, String>> r = new TreeMap<>();
        for (String l : Files.readAllLines(p)) {
            // An R.txt line is "int type name value" or "int[] styleable name { … }". Splitting
            // into at most four parts keeps an array initializer whole, e.g. "int[] styleable Foo
            // { 0x1, 0x2 }" gives "public static final int[] Foo = { 0x1, 0x2 };".
            String[] t = l.trim().split("\\s+", 4);
            if (t.length < 4) continue;
            String type = t[1], name = t[2];
            String decl;
            // With a merged table given, a name missing from it is dropped, so an AAR's R holds
            // only the symbols that aapt produced.
            if (values != null) {
                Map<String, String> v = values.get(type);
                decl = v == null ? null : v.get(name);
                if (decl == null) continue;
            } else if (t[0].equals("int[]")) {
                decl = "public static final int[] " + name + " = " + t[3] + ";";
            } else {
                decl = "public static final int " + name + " = " + t[3] + ";";
            }
            r.computeIfAbsent(type, k -> new TreeMap<>()).put(name, decl);
        }
        return r;
    }

    /**
     * Writes one nested class per resource type, with its declarations one per line, into a folder
     * path built from the package's dots.
     */
    static void writeR(Path out, String pkg, Map<String, Map<String, String>> symbols) throws IOException {
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> e : symbols.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (String d : e.getValue().values()) sb.append("    ").append(d).append('\n');
            sb.append("  }\n");
        }
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.append("}\n").toString());
    }
}
