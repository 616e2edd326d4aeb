#!/usr/bin/env python3
"""Source set of the build: every .kt/.java file under src/main/java and stubs/ except those
that tools/left-out.txt names (a path, or a folder ending in /; # comments), linked into
target/src-main, which Kotlin and javac compile. README's "Left out" gives the reasons."""
import os, shutil

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
out = "target/src-main"
shutil.rmtree(out, ignore_errors=True)
left = [l.split("#")[0].strip() for l in open("tools/left-out.txt")]
left = [l for l in left if l]
folders = tuple(l for l in left if l.endswith("/"))
files = set(l for l in left if not l.endswith("/"))
count = 0
for root in ("src/main/java", "stubs"):
    for d, _, names in os.walk(root):
        for n in names:
            path = os.path.join(d, n)
            if not n.endswith((".kt", ".java")) or path in files or path.startswith(folders):
                continue
            dest = os.path.join(out, os.path.relpath(path, root))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.abspath(path), dest)
            count += 1
print("sources.py: %d sources in the build, %d left-out entries" % (count, len(left)))
