# Lists the names of the first commit's R.java that the resources (aapt's R) don't define yet.
# Run after `mvn compile`: python3 scripts/check-r.py
import re, sys, os
def names(path):
    out, cls = set(), None
    for line in open(path):
        m = re.match(r'\s*public static (?:final )?class (\w+)', line)
        if m: cls = m.group(1); continue
        m = re.match(r'\s*public static (?:final )?int(?:\[\])? (\w+)', line)
        if m and cls: out.add(cls + '.' + m.group(1))
    return out
given = names('src/main/java/br/com/dorlato/mobypharma/R.java')
gen = 'target/app-R.java.txt'
if not os.path.exists(gen): gen = 'target/generated-sources/r/br/com/dorlato/mobypharma/R.java'
made = names(gen)
missing = sorted(given - made)
for n in missing: print(n)
print(f'{len(missing)} of {len(given)} missing', file=sys.stderr)
