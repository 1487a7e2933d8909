#!/usr/bin/env python3
"""Run by antrun: unpacks the AARs (classes to target/classes), makes R and target/res.apk with aapt
and writes the view binding classes of src/main/res/layout."""
import glob, os, re, subprocess, zipfile
from pathlib import Path
import xml.etree.ElementTree as ET

CLASSES, GEN_R, BINDINGS = "target/classes", "target/generated-sources/r", "target/generated-sources/viewbinding"
aapt = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
        "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", GEN_R, "-F", "target/res.apk"]
packages = []
for aar in sorted(glob.glob("target/aar/**/*.aar", recursive=True)):
    out = aar[:-4]
    zipfile.ZipFile(aar).extractall(out)
    if os.path.exists(out + "/classes.jar"):
        zipfile.ZipFile(out + "/classes.jar").extractall(CLASSES)
    # aapt v1 knows neither <id> nor the API 31 attribute lStar
    for values in map(Path, glob.glob(out + "/res/values*/*.xml")):
        lines = values.read_text("utf-8").replace("<id name=", '<item type="id" name=').splitlines(True)
        values.write_text("".join(l for l in lines if "android:lStar" not in l), "utf-8")
    if os.path.isdir(out + "/res"):
        aapt += ["-S", out + "/res"]
    packages.append(ET.parse(out + "/AndroidManifest.xml").getroot().get("package"))

os.makedirs(GEN_R, exist_ok=True)
subprocess.run(aapt + ["--extra-packages", ":".join(packages)], check=True)
sources = glob.glob(GEN_R + "/**/R.java", recursive=True)
for source in map(Path, sources):
    source.write_text(re.sub(r"(int ColorStateListItem_lStar=(\w+);)", r"\1 public static final int ColorStateListItem_android_lStar=\2;",
                             source.read_text("utf-8")), "utf-8")
subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", CLASSES] + sources, check=True)


def camel(name):
    return re.sub(r"_(\w)", lambda m: m.group(1).upper(), name)


package = ET.parse("src/main/AndroidManifest.xml").getroot().get("package")
os.makedirs(BINDINGS, exist_ok=True)
for layout in glob.glob("src/main/res/layout/*.xml"):
    name = os.path.basename(layout)[:-4]
    binding = camel(name[0].upper() + name[1:]) + "Binding"
    fields = ""
    for view in ET.parse(layout).iter():
        view_id = view.get("{http://schemas.android.com/apk/res/android}id", "@+id/")[5:]
        if view_id:
            tag = view.tag if "." in view.tag else ("android.view." if view.tag == "View" else "android.widget.") + view.tag
            fields += f"    val {camel(view_id)}: {tag} = mRoot.findViewById(R.id.{view_id})\n"
    Path(f"{BINDINGS}/{binding}.kt").write_text(f"""package {package}.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import {package}.R

class {binding} private constructor(private val mRoot: View) : androidx.viewbinding.ViewBinding {{
{fields}
    override fun getRoot() = mRoot

    companion object {{
        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)

        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): {binding} {{
            val root = inflater.inflate(R.layout.{name}, parent, false)
            if (attachToParent) parent!!.addView(root)
            return {binding}(root)
        }}
    }}
}}
""", "utf-8")
