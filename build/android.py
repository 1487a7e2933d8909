#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run by maven-antrun-plugin from the project root:
unpack the AARs that antrun copied to target/aar (their classes go to target/classes), make R classes
and target/res.apk with Debian's aapt, and write the view binding classes from src/main/res/layout."""
import glob, os, re, subprocess, zipfile
import xml.etree.ElementTree as ET

ANDROID = "{http://schemas.android.com/apk/res/android}"
CLASSES, GEN_R = "target/classes", "target/generated-sources/r"
BINDINGS = "target/generated-sources/viewbinding"


def camel(name, upper):
    words = name.split("_")
    return (words[0].capitalize() if upper else words[0]) + "".join(w.capitalize() for w in words[1:])


def unpack_aars():
    res_dirs, packages = [], []
    for aar in sorted(glob.glob("target/aar/**/*.aar", recursive=True)):
        out = aar[:-4]
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        if os.path.exists(out + "/classes.jar"):
            with zipfile.ZipFile(out + "/classes.jar") as z:
                z.extractall(CLASSES)
        for values in glob.glob(out + "/res/values*/*.xml"):
            with open(values, encoding="utf-8") as f:
                lines = [l.replace("<id name=", '<item type="id" name=') for l in f if "android:lStar" not in l]
            with open(values, "w", encoding="utf-8") as f:
                f.writelines(lines)
        if os.path.isdir(out + "/res"):
            res_dirs.append(out + "/res")
        packages.append(ET.parse(out + "/AndroidManifest.xml").getroot().get("package"))
    return res_dirs, packages


def make_resources(res_dirs, packages):
    os.makedirs(GEN_R, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
               "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", GEN_R,
               "--extra-packages", ":".join(packages), "-F", "target/res.apk"]
    for res in res_dirs:
        command[-2:-2] = ["-S", res]
    subprocess.run(command, check=True)
    sources = glob.glob(GEN_R + "/**/R.java", recursive=True)
    for source in sources:
        with open(source, encoding="utf-8") as f:
            text = f.read()
        text = re.sub(r"(public static final int ColorStateListItem_lStar=(\w+);)",
                      r"\1 public static final int ColorStateListItem_android_lStar=\2;", text)
        with open(source, "w", encoding="utf-8") as f:
            f.write(text)
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", CLASSES] + sources, check=True)


def make_bindings(package):
    os.makedirs(BINDINGS, exist_ok=True)
    for layout in sorted(glob.glob("src/main/res/layout/*.xml")):
        name = os.path.basename(layout)[:-4]
        binding = camel(name, True) + "Binding"
        fields = []
        for view in ET.parse(layout).iter():
            view_id = view.get(ANDROID + "id", "")
            if view_id.startswith("@+id/"):
                tag = view.tag if "." in view.tag else ("android.view." if view.tag == "View" else "android.widget.") + view.tag
                fields.append(f"    val {camel(view_id[5:], False)}: {tag} = mRoot.findViewById({package}.R.id.{view_id[5:]})\n")
        with open(f"{BINDINGS}/{binding}.kt", "w", encoding="utf-8") as f:
            f.write(f"""package {package}.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class {binding} private constructor(private val mRoot: View) : androidx.viewbinding.ViewBinding {{
{"".join(fields)}
    override fun getRoot() = mRoot

    companion object {{
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): {binding} {{
            val root = inflater.inflate({package}.R.layout.{name}, parent, false)
            if (attachToParent) parent!!.addView(root)
            return {binding}(root)
        }}
    }}
}}
""")


if __name__ == "__main__":
    make_resources(*unpack_aars())
    make_bindings(ET.parse("src/main/AndroidManifest.xml").getroot().get("package"))
