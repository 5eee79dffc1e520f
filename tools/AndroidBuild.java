/*
 * Prepares Android inputs for a JDK-only build in a fixed order. main first copies the listed
 * sources into target/staged-src. Each AAR under target/aars is then handled in sorted order: its
 * classes go into target/classes, and its filtered res/ goes into target/aar-res and is compiled
 * with aapt2 into a zip when anything is left. The package of each AAR that has resources joins
 * the fixed extra packages, so aapt2 link also writes an R class for it, while ids read from the
 * hand-written R.java files are pinned and checked after linking. Last, a properties file points
 * Robolectric at the linked resources.ap_ and the source manifest.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android steps of the Maven build (run by exec-maven-plugin, JDK only):
 * stages the listed sources, unpacks the AARs' classes, links the resources with Debian's aapt2 keeping the ids
 * of the hand-written R classes, and writes Robolectric's test_config.properties.
 * Arguments: basedir, then the staged source list (paths under src/main/java, separated by white space).
 */
public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String[] HAND_WRITTEN_R = {"com/mivozo/camera", "com/common/pay", "com/product/base"};
    static final String[] EXTRA_PACKAGES = {"com.base.subscribe", "com.tools.pay", "com.tools.pay.huawei", "com.callaren.phonelogin",
            "watermark", "app.watermark", "app.media", "app.team.ui", "app.account.ui", "com.mivozo.camera.picker"};

    /**
     * Set once at the start of main; every other method resolves its paths from these, so none of
     * them can run before main has set them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // With only basedir given, nothing is staged, but staged-src is still emptied and
        // recreated; an argument of only blanks splits to one empty string, which stage skips.
        stage(args.length > 1 ? args[1].trim().split("\\s+") : new String[0]);
        // The TreeSet keeps the packages sorted and drops duplicates, so an AAR package already
        // listed in EXTRA_PACKAGES is passed only once.
        Set<String> packages = new TreeSet<>(Arrays.asList(EXTRA_PACKAGES));
        List<Path> libZips = new ArrayList<>();
        for (Path aar : list(target.resolve("aars"))) {
            unpackClasses(aar, target.resolve("classes"));
            String pkg = unpackRes(aar);
            // An AAR with no resource left after filtering gives null, so it is neither compiled
            // nor given an R class, though its classes were already unpacked.
            if (pkg != null) {
                packages.add(pkg);
                libZips.add(compile(target.resolve("aar-res").resolve(name(aar)), name(aar)));
            }
        }
        // Test AARs contribute classes only; their resources are never compiled or linked.
        for (Path aar : list(target.resolve("test-aars"))) unpackClasses(aar, target.resolve("test-classes"));
        link(packages, libZips);
        testConfig();
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder is not an error; it just contributes no AARs.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting fixes both the unpack order and the -R overlay order. When two AARs hold a
            // class with the same path, the later one overwrites the earlier.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static String name(Path aar) {
        // replace removes every ".aar" in the name, not only the suffix; for example, lib.aar
        // gives lib.
        return aar.getFileName().toString().replace(".aar", "");
    }

    static void stage(String[] sources) throws IOException {
        Path staged = target.resolve("staged-src");
        // Deleting first drops files staged by an earlier run that are no longer listed. Each path
        // keeps its folders, so a/B.java is copied from src/main/java/a/B.java to
        // staged-src/a/B.java.
        deleteTree(staged);
        for (String source : sources) {
            if (source.isEmpty()) continue;
            Path from = base.resolve("src/main/java").resolve(source);
            Path to = staged.resolve(source);
            Files.createDirectories(to.getParent());
            Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
        }
        // Created even when nothing was copied, so the folder exists for an empty list too.
        Files.createDirectories(staged);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each child path before its parent, so every folder is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /** Copies classes.jar and libs/*.jar of an AAR into the class folder, Kotlin module files included. */
    static void unpackClasses(Path aar, Path classes) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            String cn = c.getName();
                            // Keeps class files except module-info and the multi-release copies
                            // under META-INF/versions. Because && binds tighter than ||, a
                            // .kotlin_module entry is kept wherever it lies, even under
                            // META-INF/versions.
                            boolean keep = cn.endsWith(".class") && !cn.endsWith("module-info.class")
                                    && !cn.startsWith("META-INF/versions") || cn.endsWith(".kotlin_module");
                            if (c.isDirectory() || !keep) continue;
                            Path out = classes.resolve(cn);
                            Files.createDirectories(out.getParent());
                            // Copies only the current entry of the jar stream; REPLACE_EXISTING
                            // lets a later jar overwrite a class of the same name.
                            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    /** Extracts an AAR's res/ with the filters that the API 29 aapt2 needs; returns its package or null. */
    static String unpackRes(Path aar) throws IOException {
        // Cleared on every run so that resources removed from the AAR do not linger from an
        // earlier build.
        Path dir = target.resolve("aar-res").resolve(name(aar));
        deleteTree(dir);
        String pkg = null;
        boolean hasRes = false;
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> xmls = new LinkedHashMap<>();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("AndroidManifest.xml")) {
                    // The package is taken from the first package attribute in the manifest text
                    // by regex, not by parsing the XML.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                    if (m.find()) pkg = m.group(1);
                }
                if (!n.startsWith("res/") || e.isDirectory()) continue;
                String folder = n.split("/")[1];
                Matcher v = Pattern.compile("-v(\\d+)").matcher(folder);
                // Skips any resource folder whose first -v qualifier is 30 or higher; for example,
                // values-v31 is dropped while drawable-v24 is kept.
                if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                Path out = dir.resolve(n);
                Files.createDirectories(out.getParent());
                // Set by any kept file, so only an AAR with at least one resource below API 30
                // reports its package.
                hasRes = true;
                String text = n.endsWith(".xml") ? read(zip, e) : "";
                // Macros are gathered from all values XML before any XML is written, because a
                // file may use a macro that an entry later in the zip defines.
                if (folder.startsWith("values")) {
                    Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(text);
                    while (m.find()) macros.put(m.group(1), m.group(2));
                }
                if (n.endsWith(".xml")) {
                    // XML is held in memory and written only after every macro is known; other
                    // files are copied unchanged.
                    xmls.put(out, text);
                } else {
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out);
                    }
                }
            }
        }
        for (Map.Entry<Path, String> e : xmls.entrySet()) {
            // Drops the macro definitions once their values are gathered. It also turns each
            // android:lStar reference into a local float attribute named android_lStar, since the
            // API 29 framework table has no lStar attribute.
            String text = e.getValue().replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "")
                    .replace("<attr name=\"android:lStar\"/>", "<attr format=\"float\" name=\"android_lStar\"/>")
                    .replace("<attr name=\"android:lStar\" />", "<attr format=\"float\" name=\"android_lStar\"/>");
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            Files.writeString(e.getKey(), sb.toString());
        }
        return hasRes ? pkg : null;
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /**
     * Compiles the res/ below resParent into target/aapt/<name>.zip. An empty res/ is created
     * first so aapt2 always gets a directory.
     */
    static Path compile(Path resParent, String name) throws Exception {
        Path out = target.resolve("aapt").resolve(name + ".zip");
        Files.createDirectories(out.getParent());
        Path res = resParent.resolve("res");
        if (!Files.isDirectory(res)) Files.createDirectories(res);
        run("aapt2", "compile", "--dir", res.toString(), "-o", out.toString());
        return out;
    }

    /** The hand-written R tables: type -> name -> id (styleables are not ids and are left out). */
    static Map<String, Map<String, Integer>> handWrittenIds() throws IOException {
        // Reads each R.java line by line: a class header sets the current type, and any later line
        // of the form name = digits; records a decimal id under that type. For example, icon =
        // 2131165184; inside class drawable gives drawable -> icon -> 2131165184. A pair that
        // recurs in a later file takes that file's value.
        Map<String, Map<String, Integer>> ids = new TreeMap<>();
        Pattern type = Pattern.compile("public static final class (\\w+) \\{");
        // a field with its value, or (com.common.pay) a value assigned in the type's static block
        Pattern field = Pattern.compile("^\\s*(?:public static final int )?(\\w+) = (\\d+);");
        for (String pkg : HAND_WRITTEN_R) {
            String current = null;
            for (String line : Files.readAllLines(base.resolve("src/main/java").resolve(pkg).resolve("R.java"))) {
                Matcher t = type.matcher(line);
                if (t.find()) current = t.group(1);
                Matcher f = field.matcher(line);
                if (current != null && !current.equals("styleable") && f.find()) {
                    ids.computeIfAbsent(current, k -> new TreeMap<>()).put(f.group(1), Integer.parseInt(f.group(2)));
                }
            }
        }
        return ids;
    }

    static void link(Set<String> packages, List<Path> libZips) throws Exception {
        Map<String, Map<String, Integer>> ids = handWrittenIds();
        Path stable = target.resolve("aapt/stable-ids.txt");
        List<String> lines = new ArrayList<>();
        ids.forEach((type, names) -> names.forEach((n, id) ->
                lines.add("com.mivozo.camera:" + type + "/" + n + " = 0x" + Integer.toHexString(id))));
        Files.write(stable, lines);
        // The app's own src/main/res is compiled the same way as a library's.
        Path app = compile(base.resolve("src/main"), "app");
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // --auto-add-overlay lets an overlay add resources that nothing earlier defined;
        // --output-text-symbols writes R.txt, which the check below reads.
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "-o", target.resolve("resources.ap_").toString(),
                "-I", FRAMEWORK, "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "--java", gen.toString(), "--auto-add-overlay", "--stable-ids", stable.toString(),
                "--output-text-symbols", target.resolve("R.txt").toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // overlays merge styleables and let later ones win: the libraries first, the app last
        for (Path zip : libZips) cmd.addAll(List.of("-R", zip.toString()));
        cmd.addAll(List.of("-R", app.toString()));
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        run(cmd.toArray(new String[0]));
        // The R.java that aapt2 generates for the hand-written packages are removed, so only the
        // hand-written classes remain for those packages.
        for (String pkg : HAND_WRITTEN_R) Files.deleteIfExists(gen.resolve(pkg).resolve("R.java"));
        // every hand-written name that the linked table holds must keep its id
        List<String> wrong = new ArrayList<>();
        // R.txt lines look like int drawable icon 0x7f070000 and only four-part int lines are
        // compared. int[] styleable lines have another first word and are skipped, and
        // Integer.decode reads the 0x value.
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] p = line.split(" ");
            if (p.length == 4 && p[0].equals("int") && ids.containsKey(p[1]) && ids.get(p[1]).containsKey(p[2])) {
                int expected = ids.get(p[1]).get(p[2]);
                if (Integer.decode(p[3]) != expected) wrong.add(p[1] + "/" + p[2] + " " + p[3] + " != " + expected);
            }
        }
        if (!wrong.isEmpty()) throw new IllegalStateException("ids changed by aapt2: " + wrong);
    }

    static void testConfig() throws IOException {
        // Placed under test-classes at com/android/tools, the classpath location where Robolectric
        // looks for this file.
        Path file = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=com.mivozo.camera\n");
    }

    static void run(String... cmd) throws Exception {
        // inheritIO sends aapt2's output to the build's console; any non-zero exit stops the build
        // and reports the full command line.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }
}
