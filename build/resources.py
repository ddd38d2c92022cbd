#!/usr/bin/env python3
"""Build step (run by Maven in generate-sources): puts the unpacked AARs' classes on the class path,
compiles the app's resources with the AARs' ones through Debian's aapt v1 into one resource package
that Robolectric loads, and writes the R classes and Robolectric's test_config.properties.

Usage: resources.py FRAMEWORK_RES_APK   (run from the project root)
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = sys.argv[1]
ROOT = os.getcwd()
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
RES_COPIES = os.path.join(TARGET, "aar-res")
CLASSES = os.path.join(TARGET, "classes")
R_OUT = os.path.join(TARGET, "generated-sources", "r")
APK = os.path.join(TARGET, "resources.ap_")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
# The app's own libraries' packages whose classes read an R of their own (their R.java stood in the first commit).
APP_PACKAGES = ["net.brivoza.socialhelper", "top.limuyang2.musicanimlineview"]


def unpack_classes(aar):
    """An AAR's classes.jar and libs/*.jar go into target/classes, so that javac and the tests see them."""
    for jar in [os.path.join(aar, "classes.jar")] + glob.glob(os.path.join(aar, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if name.endswith(".class") and not name.startswith("META-INF"):
                        z.extract(name, CLASSES)


def rewrite_values(text):
    """The AARs' values that aapt v1 refuses, written as it reads them."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'@android:color/system_\w+', '#FF808080', text)

    def drop_format(styleable):
        return re.sub(r'<attr ([^>]*name="android:[^>]*)>',
                      lambda a: '<attr %s>' % re.sub(r'\s*format="[^"]*"', '', a.group(1)), styleable.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', drop_format, text, flags=re.S)


def copy_res(aar):
    src = os.path.join(aar, "res")
    dst = os.path.join(RES_COPIES, os.path.basename(aar))
    shutil.rmtree(dst, ignore_errors=True)
    ids = set()
    for folder, _, files in os.walk(src):
        out = os.path.join(dst, os.path.relpath(folder, src))
        os.makedirs(out, exist_ok=True)
        for f in files:
            path = os.path.join(folder, f)
            if f.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                if os.path.basename(folder).startswith("values"):
                    text = rewrite_values(text)
                ids.update(re.findall(r'@\+id/(\w+)', text))
                open(os.path.join(out, f), "w", encoding="utf-8").write(text)
            else:
                shutil.copy(path, out)
    return dst, ids


def package_of(aar):
    manifest = open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def main():
    os.makedirs(CLASSES, exist_ok=True)
    res_dirs, packages, ids = [], [], set()
    for archive in sorted(glob.glob(os.path.join(AARS, "*.aar"))):
        aar = archive[:-len(".aar")]
        stamp = os.path.join(aar, ".unpacked")
        if not os.path.exists(stamp):
            with zipfile.ZipFile(archive) as z:
                z.extractall(aar)
            unpack_classes(aar)
            open(stamp, "w").close()
        r_txt = os.path.join(aar, "R.txt")
        if os.path.isdir(os.path.join(aar, "res")):
            copy, found = copy_res(aar)
            res_dirs.append(copy)
            ids |= found
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            packages.append(package_of(aar))
    # Library layouts name @id/x before any @+id/x: every such id is declared once up front.
    id_dir = os.path.join(RES_COPIES, "_ids", "values")
    os.makedirs(id_dir, exist_ok=True)
    with open(os.path.join(id_dir, "ids.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    shutil.rmtree(R_OUT, ignore_errors=True)
    os.makedirs(R_OUT)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
           "-J", R_OUT, "-F", APK, "-S", APP_RES]
    for d in res_dirs + [os.path.dirname(id_dir)]:
        cmd += ["-S", d]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    extra = sorted(set(packages + APP_PACKAGES) - {"com.welrilin.zhenda"})
    cmd += ["--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.welrilin.zhenda\n"
                % (APK, MANIFEST))
        if os.path.isdir(ASSETS):
            f.write("android_merged_assets=%s\n" % ASSETS)


if __name__ == "__main__":
    main()
