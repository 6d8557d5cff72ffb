"""The resource ids of the hand-kept R.java files (build/aapt.sh).
  rids.py stable PACKAGE R.java...   prints aapt2's --stable-ids lines, so that every resource gets the id they give it
  rids.py check R.txt R.java...      fails where a linked resource has another id (or styleable index) than they give"""
import re
import sys


def kept(files):
    ids = {}
    for f in files:
        kind = None
        for line in open(f, encoding='utf-8'):
            m = re.search(r'class (\w+)\s*\{', line)
            if m and m.group(1) != 'R':
                kind = m.group(1)
                continue
            m = re.search(r'\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
            if m and kind:
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


if sys.argv[1] == 'stable':
    for (kind, name), value in sorted(kept(sys.argv[3:]).items()):
        if kind != 'styleable':
            print('%s:%s/%s = 0x%08x' % (sys.argv[2], kind, name, value))
else:
    ids = kept(sys.argv[3:])
    wrong = []
    for line in open(sys.argv[2], encoding='utf-8'):
        parts = line.split()
        if len(parts) == 4 and parts[0] == 'int' and (parts[1], parts[2]) in ids:
            if int(parts[3], 0) != ids[(parts[1], parts[2])]:
                wrong.append('R.%s.%s is 0x%x, the kept R.java gives 0x%x'
                             % (parts[1], parts[2], int(parts[3], 0), ids[(parts[1], parts[2])]))
    if wrong:
        sys.exit('resource ids differ from the kept R.java files:\n  ' + '\n  '.join(wrong))
