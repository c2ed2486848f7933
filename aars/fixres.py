#!/usr/bin/env python3
"""Rewrites what Debian's aapt (v1, API 29 framework) cannot read in the unpacked AARs' res/:
<id name> becomes <item type="id">, format= goes from android: attrs inside styleables, <macro>
lines are dropped, forward @id/ references in files become @+id/, and resource folders qualified above API 29 are removed."""
import os, re, shutil, sys

root = sys.argv[1]
for lib in os.listdir(root):
    res = os.path.join(root, lib, "res")
    if not os.path.isdir(res):
        continue
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
            continue
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if not f.endswith(".xml"):
                continue
            s = open(p, encoding="utf-8").read()
            if not d.startswith("values"):
                t = s.replace('"@id/', '"@+id/')
                if t != s:
                    open(p, "w", encoding="utf-8").write(t)
                continue
            t = re.sub(r"<id name=", '<item type="id" name=', s)
            t = re.sub(r'<attr (format="[^"]*" )?name="(android:[^"]*)"( format="[^"]*")?', r'<attr name="\2"', t)
            t = re.sub(r"<macro\b[^>]*>.*?</macro>\s*", "", t, flags=re.S)
            if t != s:
                open(p, "w", encoding="utf-8").write(t)
