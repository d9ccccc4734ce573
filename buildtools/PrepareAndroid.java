// Build step run by Maven (exec-maven-plugin, generate-sources) as a single-file Java program.
// Maven cannot use AAR libraries, so this unpacks each resolved AAR (listed in target/aars.txt),
// puts its classes into target/classes, fixes what Debian's aapt v1 rejects in the library resources,
// compiles the app's and the libraries' resources with aapt into target/resources.ap_ (read by
// Robolectric) and writes the R classes of the app and of every library package.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every method is static and is reached from main; a full run leaves the unpacked AARs under
 * target/aar, and the --library-r mode scans them again.
 */
public class PrepareAndroid {
    static Path target;

    public static void main(String[] args) throws Exception {
        // This mode finds the libraries by listing target/aar, not by reading aars.txt, so it only
        // finds libraries that an earlier full run has unpacked.
        if (args[0].equals("--library-r")) { // target, R source dir, merged R.txt: only the library R classes
            writeLibraryR(Paths.get(args[2]), Paths.get(args[3]), libraryRTxt(Paths.get(args[1])));
            return;
        }
        // Arguments of the full run are the target directory, the aapt executable and the
        // framework jar that aapt gets as -I; base is the project directory that holds target.
        target = Paths.get(args[0]);
        String aapt = args[1], framework = args[2];
        Path base = target.getParent();
        Path classes = target.resolve("classes"), unpacked = target.resolve("aar");
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        Map<String, List<Path>> rTxtByPackage = new TreeMap<>();
        // aars.txt holds paths joined by the platform path separator; trim drops the trailing
        // newline, and an empty file splits into one blank entry, which the next line skips.
        for (String entry : Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator)) {
            if (entry.isBlank()) continue;
            Path aar = Paths.get(entry);
            // Each AAR unpacks into a directory named after its file without the extension, so
            // lib-1.0.aar goes to target/aar/lib-1.0.
            Path dir = unpacked.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            // The .done marker is written only after unpacking and fixing finish, so an
            // interrupted run unpacks again next time, and a finished one is reused with its
            // resources fixed only once.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(aar, dir);
                Path res = dir.resolve("res");
                if (Files.isDirectory(res)) fixLibraryRes(res);
                Files.writeString(dir.resolve(".done"), "");
            }
            List<Path> jars = new ArrayList<>();
            jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            for (Path jar : jars) if (Files.exists(jar)) unzipClasses(jar, classes);
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            Path rTxt = dir.resolve("R.txt");
            // An empty or missing R.txt gives the library no R class; otherwise the first package
            // attribute in its manifest names the class, and AARs that share a package share one
            // list.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) rTxtByPackage.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rTxt);
            }
        }
        Path appRes = base.resolve("src/main/res");
        Path idsRes = target.resolve("ids-res");
        writeIds(idsRes, appRes, resDirs);
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -m creates the package directories under the -J output, --auto-add-overlay lets later -S
        // directories add resources the first one lacks, and --output-text-symbols writes
        // target/R.txt, which the last step reads.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-J", gen.toString(), "--output-text-symbols", target.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // When several -S directories are given, aapt takes a resource from the first that defines
        // it, so the app's own resources win over the libraries'.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.add("-S"); cmd.add(idsRes.resolve("res").toString());
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's messages to the build output; a nonzero exit stops the run before
        // any library R class is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        writeLibraryR(gen, target.resolve("R.txt"), rTxtByPackage);
    }

    /**
     * Selects R.txt files the same way as the loop in main, but over the unpacked directories
     * sorted by name; the order of a package's list does not change the output, because
     * writeLibraryR sorts the lines.
     */
    static Map<String, List<Path>> libraryRTxt(Path target) throws IOException {
        Map<String, List<Path>> byPackage = new TreeMap<>();
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            for (Path dir : s.sorted().collect(Collectors.toList())) {
                Path rTxt = dir.resolve("R.txt");
                if (!Files.exists(rTxt) || Files.size(rTxt) == 0) continue;
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) byPackage.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rTxt);
            }
        }
        return byPackage;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Normalizing and then testing startsWith drops entries whose names leave the
                // directory, such as ../x; all other entries are written and replace existing
                // files.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // && binds tighter than ||, so this skips directories, META-INF entries outside
                // META-INF/services (the services files are kept for ServiceLoader) and every
                // module-info.class.
                if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") || n.endsWith("module-info.class")) continue;
                Path out = classes.resolve(n).normalize();
                // An existing file is kept, so the first jar copied wins, also for a services file
                // that two jars both contain, and files from an earlier run are never replaced.
                if (!out.startsWith(classes) || Files.exists(out)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out);
            }
        }
    }

    // aapt v1 rejects <id name=".."/>, format= on android: attrs inside declare-styleable.
    static void fixLibraryRes(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files directly inside a directory whose name starts with values, such as
            // values or values-v21, are rewritten.
            for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                String t = Files.readString(f);
                // The first two rewrite an id element, whether self-closed or with an empty body,
                // as an item of type id with the same name; the last two remove format from any
                // attr named android:..., whichever of the two attributes comes first, anywhere in
                // the file.
                String u = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                if (!u.equals(t)) Files.writeString(f, u);
            }
        }
    }

    // Declares every id that a layout or menu names, so that @id/x may come before @+id/x.
    static void writeIds(Path idsRes, Path appRes, List<Path> resDirs) throws IOException {
        // Collects every @id/x and @+id/x from all XML files of the libraries and the app and
        // removes the ids the app's own res declares as items of type id; the TreeSet then writes
        // each remaining id once, in sorted order.
        Set<String> ids = new TreeSet<>();
        Pattern ref = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        List<Path> all = new ArrayList<>(resDirs);
        if (Files.isDirectory(appRes)) all.add(appRes);
        Set<String> declared = new HashSet<>();
        Pattern decl = Pattern.compile("<item\\s+type=\"id\"\\s+name=\"([^\"]+)\"|<item\\s+name=\"([^\"]+)\"\\s+type=\"id\"");
        for (Path r : all) try (Stream<Path> s = Files.walk(r)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String t = Files.readString(f);
                Matcher m = ref.matcher(t);
                while (m.find()) ids.add(m.group(1));
                // r == appRes compares references, and appRes was added to all as that same
                // object, so only the app's own declarations are subtracted, never a library's.
                if (r == appRes) { Matcher d = decl.matcher(t); while (d.find()) declared.add(d.group(1) != null ? d.group(1) : d.group(2)); }
            }
        }
        ids.removeAll(declared);
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) b.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Path values = idsRes.resolve("res/values");
        Files.createDirectories(values);
        Files.writeString(values.resolve("ids.xml"), b.append("</resources>\n"));
    }

    // Writes each library package's R from its R.txt, with the ids aapt gave the merged resources.
    static void writeLibraryR(Path gen, Path mergedTxt, Map<String, List<Path>> rTxtByPackage) throws IOException {
        // A line such as int id title 0x7f080001 splits into type, resource type, name and value;
        // merged maps "id title" to the whole line, and lines with fewer than four fields are
        // ignored.
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(mergedTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) merged.put(f[1] + " " + f[2], line);
        }
        for (Map.Entry<String, List<Path>> e : rTxtByPackage.entrySet()) {
            if (e.getKey().equals("com.app.dalvelio")) continue;
            Map<String, Set<String>> byType = new TreeMap<>();
            for (Path rTxt : e.getValue()) for (String line : Files.readAllLines(rTxt)) {
                String[] f = line.split(" ", 4);
                // A library symbol is kept only when the merged table has the same type and name,
                // and it takes the merged line and so aapt's value; the TreeSet drops duplicates
                // when several R.txt files share a package.
                if (f.length == 4 && merged.containsKey(f[1] + " " + f[2])) byType.computeIfAbsent(f[1], k -> new TreeSet<>()).add(merged.get(f[1] + " " + f[2]));
            }
            StringBuilder b = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Set<String>> t : byType.entrySet()) {
                b.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String line : t.getValue()) {
                    String[] f = line.split(" ", 4);
                    // For a styleable array the fourth field is the brace list, so int[] styleable
                    // Foo { 0x1, 0x2 } becomes public static int[] Foo = new int[]{ 0x1, 0x2 }; a
                    // plain int copies its value as it is.
                    b.append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ")
                            .append(f[0].equals("int[]") ? "new int[]" + f[3] : f[3]).append(";\n");
                }
                b.append("  }\n");
            }
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, b.append("}\n"));
        }
    }
}
