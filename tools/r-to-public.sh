#!/usr/bin/env bash
# tools/r-to-public.sh R.java [R.txt] -- prints a res/values/public.xml that gives every
# resource of R.java (a decompiled R with fixed ids) exactly its id. With R.txt (aapt
# --output-text-symbols of the same resources), entries for resources that do not
# exist are left out (aapt stops on a <public> of an undefined resource).
# styleable entries are not resources and are skipped.
set -euo pipefail
awk -v have="${2:-}" '
  BEGIN { if (have != "") while ((getline l < have) > 0) { split(l, f, " "); ok[f[2] "/" f[3]] = 1 } }
  /static final class [a-zA-Z_]+/ { match($0, /class [a-zA-Z_]+/); type = substr($0, RSTART + 6, RLENGTH - 6); next }
  type != "styleable" && /static (final )?int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/ {
    s = $0; sub(/.*static (final )?int /, "", s); split(s, kv, /[ =;]+/)
    name = kv[1]; v = kv[2]
    id = (v ~ /^0x/) ? v : sprintf("0x%08x", v + 0)
    if (have != "" && !((type "/" name) in ok)) { print "r-to-public: no resource " type "/" name ", skipped" > "/dev/stderr"; next }
    out[++n] = sprintf("    <public type=\"%s\" name=\"%s\" id=\"%s\" />", type, name, tolower(id))
  }
  END { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>"; print "<resources>"; for (i = 1; i <= n; i++) print out[i]; print "</resources>" }
' "$1"
