#!/usr/bin/env bash
# Compiles R and the app's sources (src/main/java and every stubs/*/ folder) into target/classes.
# A file or folder named in build/excludes/*.txt (one path a line, relative to src/main/java,
# '#' starts a comment) is left out: it does not compile yet, see README.md.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
find src/main/java -name '*.java' | sort > "$T/all-sources.txt"
cat build/excludes/*.txt 2>/dev/null | sed 's/#.*//; s/[[:space:]]//g' | grep . \
    | sed 's#^#src/main/java/#' > "$T/exclude-patterns.txt" || true
grep -v -F -f "$T/exclude-patterns.txt" "$T/all-sources.txt" > "$T/sources.txt" || true
[ -s "$T/exclude-patterns.txt" ] || cp "$T/all-sources.txt" "$T/sources.txt"
{
    cat "$T/sources.txt"
    find "$T/generated-sources/r" -name '*.java'
    [ -d stubs ] && find stubs -name '*.java'
} > "$T/javac-files.txt"
root=$(git rev-list --max-parents=0 HEAD | tail -n 1)
git ls-tree -r --name-only "$root" src/main/java | grep '\.java$' | sort > "$T/first-commit.txt"
all=$(wc -l < "$T/first-commit.txt")
in=$(comm -12 "$T/first-commit.txt" "$T/sources.txt" | wc -l)
echo "compiled: $in of the first commit's $all Java files; left out: $((all - in))"
cp=$(cat "$T/cp-main.txt")
lombok=$(tr ':' '\n' <<< "$cp" | grep '/lombok-' || true)
set +e
javac -J-Xmx3g -nowarn -encoding UTF-8 -source 8 -target 8 -Xlint:-options -Xmaxerrs 100000 \
    -processorpath "$lombok" -sourcepath "$T/none" \
    -cp "$T/classes:$cp" -d "$T/classes" @"$T/javac-files.txt" > "$T/javac.log" 2>&1
rc=$?
set -e
grep -v '^Note: ' "$T/javac.log" | tail -n 200 || true
exit $rc
