#!/bin/bash
# Copies src/main/java to DEST, less the first-commit files that excluded-sources.txt names (not yet built).
# usage: sources.sh DEST
set -euo pipefail
dest=$1
base=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$dest"; mkdir -p "$dest"
cd "$base/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort \
  | grep -vxF -f <(grep -v '^#' "$base/excluded-sources.txt" | sed '/^$/d'; echo '//none') \
  | tar -cf - -T - | tar -xf - -C "$dest"
echo "sources: $(find "$dest" -type f | wc -l) files in $dest"
