#!/bin/bash
# Unpacks each AAR of aar-files/ into aar/<name>/, merges the classes into classes/ and writes
# aar/res-dirs.txt and aar/packages.txt (their res/ folders and R packages) for the app's aapt step.
set -e
rm -rf aar && mkdir -p aar classes
: > aar/res-dirs.txt
: > aar/packages.txt
for f in aar-files/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "aar/$n"
  (cd "aar/$n" && jar xf "../../$f")
  if [ -f "aar/$n/classes.jar" ]; then (cd classes && jar xf "../aar/$n/classes.jar"); fi
  for j in "aar/$n"/libs/*.jar; do [ -f "$j" ] && (cd classes && jar xf "../$j"); done
  if [ -d "aar/$n/res" ] && [ -n "$(ls -A "aar/$n/res")" ]; then
    echo "$PWD/aar/$n/res" >> aar/res-dirs.txt
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$n/AndroidManifest.xml" | head -1 >> aar/packages.txt
  fi
done
python3 "$(dirname "$0")/fixres.py" aar
# Kotlin finds the libraries' top-level functions (viewModelScope, ...) through their
# META-INF/*.kotlin_module files; the rest of META-INF goes.
find classes/META-INF -type f ! -name '*.kotlin_module' -delete
