#!/usr/bin/env python3
"""Plays the Android Gradle plugin's part for the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar and libs/*.jar go into
   target/classes (with their META-INF/*.kotlin_module, which kotlinc needs for top-level functions), where kotlinc,
   javac and surefire see them.
2. Edits the unpacked library res/ so that Debian's aapt v1 (API 29) reads it (never the project's own res).
3. Runs aapt once: R for com.garvanix and for every library package, and target/resources.ap_.
4. Writes Robolectric's test_config.properties (binary resources) into target/test-classes.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
UNPACKED = os.path.join(TARGET, "aar")
CLASSES = os.path.join(TARGET, "classes")
GEN = os.path.join(TARGET, "generated-sources", "r")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
OWN_RES = os.path.join(ROOT, "src", "main", "res")
OWN_ASSETS = os.path.join(ROOT, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
NEW_API = re.compile(r"-v(\d+)$")


def unzip_jar(data_path):
    with zipfile.ZipFile(data_path) as jar:
        for name in jar.namelist():
            if (name.endswith(".class") and not name.startswith("META-INF/")) or name.endswith(".kotlin_module"):
                jar.extract(name, CLASSES)


def fix_values(text):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item name="\1" type="id"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item name="\1" type="id"/>', text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r"<attr\s+name=\"android:lStar\"\s*/>", '<attr name="android_lStar" format="float"/>', text)

    text = re.sub(r"<font\s+name=\"([^\"]+)\">([^<]*)</font>", r'<item name="\1" type="font">\2</item>', text)

    def android_attr(match):
        tag = match.group(0)
        return re.sub(r"\s+format=\"[^\"]*\"", "", tag) if 'name="android:' in tag else tag

    def styleable(match):
        return re.sub(r"<attr\b[^>]*>", android_attr, match.group(0))

    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def fix_res(res):
    for folder in os.listdir(res):
        version = NEW_API.search(folder)
        if version and int(version.group(1)) >= 31:
            shutil.rmtree(os.path.join(res, folder))
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        fixed = fix_values(text)
        if fixed != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(fixed)
    for path in glob.glob(os.path.join(res, "layout*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        if '"@id/' in text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text.replace('"@id/', '"@+id/'))


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(UNPACKED, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        res = os.path.join(out, "res")
        if os.path.isdir(res):
            fix_res(res)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.isfile(jar):
            unzip_jar(jar)
    package = None
    manifest = os.path.join(out, "AndroidManifest.xml")
    if os.path.isfile(manifest):
        with open(manifest, encoding="utf-8") as f:
            found = re.search(r"package=\"([^\"]+)\"", f.read())
            package = found.group(1) if found else None
    res = os.path.join(out, "res")
    has_res = os.path.isdir(res) and any(os.scandir(res))
    return package, res if has_res else None


def main():
    os.makedirs(CLASSES, exist_ok=True)
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(AARS, "*.aar"))):
        package, res = unpack(aar)
        if res:
            res_dirs.append(res)
            if package and package != "com.garvanix" and package not in packages:
                packages.append(package)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "-M", MANIFEST,
               "-S", OWN_RES]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-A", OWN_ASSETS, "-I", FRAMEWORK, "-J", GEN, "-F", os.path.join(TARGET, "resources.ap_"),
                "--extra-packages", ":".join(packages)]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_merged_assets=%s\n" % OWN_ASSETS)
        f.write("android_custom_package=com.garvanix\n")


if __name__ == "__main__":
    main()
