#!/usr/bin/env bash
# tools/stage-sources.sh -- copies src/main/java to target/staged-src, leaving out each file
# that README.md lists under "Files left out" (lines "- `src/main/java/...`: reason").
# Run by mvn in generate-sources; kotlinc and javac compile the staged copy.
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=$PWD/target/staged-src
# no stale classes of files that are left out now; KOTLIN_IC=1 (rebuilds with -Dkotlin.compiler.incremental=true) keeps them for kotlinc's caches
[ "${KOTLIN_IC:-}" = 1 ] || rm -rf target/classes target/kotlin-ic
rm -rf "$OUT"; mkdir -p "$OUT"
sed -n 's/^- `src\/main\/java\/\([^`]*\)`.*/\1/p' README.md | sort -u > target/left-out.txt
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort \
  | comm -23 - ../../../target/left-out.txt | xargs -r cp -p --parents -t "$OUT")
echo "stage-sources: $(find "$OUT" -type f | wc -l) files staged, $(grep -c . target/left-out.txt || true) left out"
