#!/bin/bash
# Recomputes excluded-sources.txt: starts from no exclusions (or, with --keep, from the list as it is),
# compiles, adds every first-commit file that the compilers report errors in, and repeats until the build
# compiles. Run after a part comes in, then review the list's diff.   usage: scripts/converge.sh [--keep]
set -u
root=$(cd "$(dirname "$0")/.." && pwd); cd "$root"
list=excluded-sources.txt; log=target/converge.log
if [ "${1:-}" != --keep ]; then head -1 "$list" > "$list.new"; mv "$list.new" "$list"; fi
mkdir -p target
for i in $(seq 1 60); do
  ${MVN:-mvn} -B -o compile > "$log" 2>&1
  if grep -q "BUILD SUCCESS" "$log"; then echo "round $i: compiles; $(($(wc -l < "$list") - 1)) files left out"; exit 0; fi
  new=$( (grep -oE '^\[ERROR\] file://[^:]*/target/src/[^:]+' "$log"; grep -oE '^\[ERROR\] /[^:]*/target/src/[^:]+\.java' "$log") \
         | sed 's#.*/target/src/##' | sort -u)
  n=$(printf '%s' "$new" | grep -c . || true)
  echo "round $i: $n files with errors"
  if [ "$n" = 0 ]; then echo "errors outside the first-commit files:"; grep '^\[ERROR\]' "$log" | head -30; exit 1; fi
  printf '%s\n' "$new" >> "$list"
done
