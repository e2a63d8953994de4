#!/usr/bin/env python3
"""Android steps of the Maven build.

`android.py unpack` (from build/android-libs/pom.xml): unpacks each AAR in target/aar-files into target/aar/<name>
(classes.jar, manifest, res) and merges its classes into that module's target/classes.

`android.py` (from app.xml, in generate-sources):

1. Copies each unpacked AAR's res/ to target/aar-res, leaving out attributes newer than Debian's framework-res
   (API 29), which its aapt can't link.
2. Runs aapt over src/main/res and those copies: R classes for the app's and the AARs' packages, and the resource
   package target/resources.ap_ that Robolectric loads. aapt 1 numbers attributes 0x7f01 only ("First type is not
   attr!"), so attributes pinned at 0x7f04 go to it at 0x7f01, and afterwards the types 0x01 and 0x04 swap numbers.
3. Writes a view binding class for each layout whose binding the compiled sources import.
4. Points Robolectric at the manifest, the resource package and the assets.
"""
import glob, os, re, shutil, subprocess, sys, zipfile, io
from struct import pack_into, unpack_from
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')
ANDROID = '{http://schemas.android.com/apk/res/android}'
# R packages that the project's sources import; each gets the same R class.
APP_PACKAGES = [
    'com.norrivia.user.feature_account', 'com.norrivia.user.feature_bonus', 'com.norrivia.user', 'com.norrivia.menu',
    'com.norrivia.casino.feature', 'com.norrivia.common', 'com.norrivia.casino', 'app', 'res', 'com.sdk.getidlib',
    'com.norrivia.activity_splash', 'com.norrivia.version', 'com.norrivia.core.ui', 'com.norrivia.common.view',
    'com.norrivia.common.ui', 'com.norrivia.activity_base', 'norrivia.sportbook.res']
MACROS = {}
NEWER_ATTRS = re.compile(r'\s*(<item name="android:lStar"[^>]*>[^<]*</item>|<attr name="android:lStar"\s*/>'
                         r'|android:lStar="[^"]*")')


def old_aapt_values(text):
    """Writes newer values syntax the way Android 10's aapt reads it."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr\b[^>]*?) format="[^"]*"([^>]*name="android:)', r'\1\2', text)
    text = re.sub(r'(<dimen name="[^"]+">)([\d.]+)%(</dimen>)', r'\1\2dp\3', text)  # no fraction dimens
    text = re.sub(r'<macro\b.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'@macro/([\w.]+)', lambda m: MACROS.get(m.group(1), m.group(0)), text)

    def unique_attrs(block):
        seen = set()

        def once(attr):
            name = attr.group(1)
            if name in seen:
                return ''
            seen.add(name)
            return attr.group(0)
        return re.sub(r'\s*<attr\b[^>]*?\bname="([^"]+)"[^>]*/>', once, block.group(0))
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', unique_attrs, text, flags=re.S)


def aar_resources():
    dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(ROOT, 'build', 'android-libs', 'target', 'aar', '*'))):
        manifest = os.path.join(aar, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            packages.append(ET.parse(manifest).getroot().get('package'))
        res = os.path.join(aar, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        out = os.path.join(TARGET, 'aar-res', os.path.basename(aar))
        if not os.path.isdir(out):
            shutil.copytree(res, out, ignore=lambda d, names: [n for n in names if re.search(r'-v(3\d|[4-9]\d)\b', n)])
            paths = glob.glob(os.path.join(out, '**', '*.xml'), recursive=True)
            ids = set()
            for path in paths:
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                MACROS.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
                ids.update(re.findall(r'"@id/([\w.]+)"', text))
            with open(os.path.join(out, 'values', 'aapt_ids.xml') if os.path.isdir(os.path.join(out, 'values'))
                      else os.devnull, 'w') as f:
                f.write('<resources>' + ''.join(f'<item type="id" name="{i}"/>' for i in sorted(ids)) + '</resources>')
            for path in paths:
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                fixed = old_aapt_values(NEWER_ATTRS.sub('', text))
                if fixed != text:
                    with open(path, 'w', encoding='utf-8') as f:
                        f.write(fixed)
        dirs.append(out)
    return dirs, packages


def run_aapt(res_dirs, packages):
    own = ET.parse(MANIFEST).getroot().get('package')
    extra = [p for p in dict.fromkeys(APP_PACKAGES + packages) if p and p != own]
    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    res = os.path.join(TARGET, 'res')
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(RES, res)
    for path in glob.glob(os.path.join(res, 'values', 'public*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        with open(path, 'w', encoding='utf-8') as f:
            f.write(re.sub(r'(type="attr"[^>]*id="0x7f)04', r'\g<1>01', text))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-I', FRAMEWORK, '-J', r_dir, '-F', os.path.join(TARGET, 'resources.ap_'),
           '--extra-packages', ':'.join(extra)]
    for d in [res] + res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed')
    return own


def swap_ref(b, at):
    ref = unpack_from('<I', b, at)[0]
    if ref >> 16 in (0x7f01, 0x7f04):
        pack_into('<I', b, at, ref ^ 0x50000)


def swap_value(b, at):  # a Res_value that is a reference or an attribute
    if b[at + 3] in (1, 2, 7, 8):
        swap_ref(b, at + 4)


def swap_arsc(b):
    pos = unpack_from('<H', b, 2)[0]
    while pos < len(b):
        kind, head, size = unpack_from('<HHI', b, pos)
        if kind == 0x0200:  # the package: swap the type names 1 and 4, the types' ids and each reference
            pool = pos + unpack_from('<I', b, pos + 268)[0]
            names = pool + unpack_from('<H', b, pool + 2)[0]
            first, fourth = unpack_from('<I', b, names)[0], unpack_from('<I', b, names + 12)[0]
            pack_into('<I', b, names, fourth)
            pack_into('<I', b, names + 12, first)
            at = pos + head
            while at < pos + size:
                kind2, head2, size2 = unpack_from('<HHI', b, at)
                if kind2 in (0x0201, 0x0202) and b[at + 8] in (1, 4):
                    b[at + 8] ^= 5
                if kind2 == 0x0201:
                    count, start = unpack_from('<II', b, at + 12)
                    for i in range(count):
                        entry = unpack_from('<I', b, at + head2 + 4 * i)[0]
                        if entry == 0xFFFFFFFF:
                            continue
                        entry += at + start
                        esize, flags = unpack_from('<HH', b, entry)
                        if not flags & 1:
                            swap_value(b, entry + esize)
                            continue
                        swap_ref(b, entry + 8)  # the parent style
                        for m in range(unpack_from('<I', b, entry + 12)[0]):
                            swap_ref(b, entry + esize + 12 * m)
                            swap_value(b, entry + esize + 12 * m + 4)
                at += size2
        pos += size


def swap_xml(b):
    pos = unpack_from('<H', b, 2)[0]
    while pos < len(b):
        kind, head, size = unpack_from('<HHI', b, pos)
        if kind == 0x0180:  # the attribute ids of the names
            for at in range(pos + head, pos + size, 4):
                swap_ref(b, at)
        elif kind == 0x0102:  # an element's attribute values
            start, step, count = unpack_from('<HHH', b, pos + head + 8)
            for i in range(count):
                swap_value(b, pos + head + start + step * i + 12)
        elif kind == 0x0104:
            swap_value(b, pos + head + 4)
        pos += size


def swap_attr_type(r_dir):
    """Gives the attributes, which aapt numbered 0x7f01, the type number 0x04, and the type at 0x04 the number 0x01:
    in resources.arsc, the compiled XML files and the R classes."""
    apk = os.path.join(TARGET, 'resources.ap_')
    with zipfile.ZipFile(apk) as z:
        files = [(info, bytearray(z.read(info))) for info in z.infolist()]
    with zipfile.ZipFile(apk, 'w') as z:
        for info, b in files:
            if info.filename == 'resources.arsc':
                swap_arsc(b)
            elif info.filename.endswith('.xml') and b[:2] == b'\x03\x00':
                swap_xml(b)
            z.writestr(info, bytes(b))
    for path in glob.glob(os.path.join(r_dir, '**', 'R.java'), recursive=True):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        with open(path, 'w', encoding='utf-8') as f:
            f.write(re.sub(r'0x7f0([14])', lambda m: '0x7f0' + '41'[m.group(1) == '4'], text))


def add_lstar(r_dir):
    """Android 10's aapt knows no android:lStar (API 31), so ColorStateListItem lacks it; androidx.core reads it
    when it inflates any colour selector (a Toolbar's title colour, ...). Puts it back after the android attrs."""
    for path in glob.glob(os.path.join(r_dir, '**', 'R.java'), recursive=True):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        m = re.search(r'int\[\] ColorStateListItem = \{([^}]*)\}', text)
        if not m or 'ColorStateListItem_android_lStar' in text:
            continue
        ids = [i.strip() for i in m.group(1).split(',') if i.strip()]
        at = sum(1 for i in ids if i.startswith('0x0101'))
        ids.insert(at, '0x01010647')
        text = text[:m.start(1)] + '\n            ' + ', '.join(ids) + '\n        ' + text[m.end(1):]
        text = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);',
                      lambda f: f'{f.group(1)}{int(f.group(2)) + (int(f.group(2)) >= at)};', text)
        text = re.sub(r'(\n(\s*)public static (final )?int ColorStateListItem_android_color = )',
                      lambda f: f'\n{f.group(2)}public static {f.group(3) or ""}int ColorStateListItem_android_lStar = {at};'
                                + f.group(1), text, count=1)
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)


def camel(name, upper):
    parts = [p for p in re.split(r'[_\W]+', name) if p]
    text = ''.join(p[:1].upper() + p[1:] for p in parts)
    return text if upper else text[:1].lower() + text[1:]


def view_type(node):
    tag = node.tag
    if tag == 'view':
        tag = node.get('class', 'android.view.View')
    if tag in ('fragment', 'merge', 'requestFocus', 'tag'):
        return None
    if '.' in tag:
        return tag
    if tag in ('View', 'ViewStub', 'SurfaceView', 'TextureView', 'ViewGroup'):
        return 'android.view.' + tag
    if tag == 'WebView':
        return 'android.webkit.WebView'
    return 'android.widget.' + tag


def write_binding(package, layout, app_package, out_dir, done):
    cls = camel(layout, True) + 'Binding'
    if (package, cls) in done:
        return cls
    done.add((package, cls))
    root = ET.parse(os.path.join(RES, 'layout', layout + '.xml')).getroot()
    merge = root.tag == 'merge'
    root_type = 'android.view.View' if merge else view_type(root)
    fields = []  # (type, name, lookup)
    for node in root.iter():
        view_id = node.get(ANDROID + 'id', '')
        if not view_id.startswith('@+id/') and not view_id.startswith('@id/'):
            continue
        name = view_id.split('/', 1)[1]
        field = camel(name, False)
        if node.tag == 'include':
            included = node.get('layout').split('/', 1)[1]
            sub = write_binding(package, included, app_package, out_dir, done)
            fields.append((sub, field, f'{sub}.bind(rootView.findViewById({app_package}.R.id.{name}))'))
        elif node is root:
            fields.append((root_type, field, f'({root_type}) rootView'))
        elif view_type(node):
            fields.append((view_type(node), field, f'rootView.findViewById({app_package}.R.id.{name})'))
    seen, unique = set(), []
    for f in fields:
        if f[1] not in seen:
            seen.add(f[1])
            unique.append(f)
    lines = [f'package {package};', '', '/** View binding of res/layout/{0}.xml, written by build/android.py. */'.format(layout),
             f'public final class {cls} implements androidx.viewbinding.ViewBinding {{',
             f'  private final {root_type} rootView;']
    lines += [f'  public final {t} {n};' for t, n, _ in unique]
    lines += [f'  public {cls}({root_type} rootView' + ''.join(f', {t} {n}' for t, n, _ in unique) + ') {',
              '    this.rootView = rootView;'] + [f'    this.{n} = {n};' for _, n, _ in unique] + ['  }', '',
              '  @Override', f'  public {root_type} getRoot() {{ return rootView; }}', '']
    inflate = f'inflater.inflate({app_package}.R.layout.{layout}, parent'
    if merge:
        lines += [f'  public static {cls} inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {{',
                  f'    {inflate}, true);', '    return bind(parent);', '  }']
    else:
        lines += [f'  public static {cls} inflate(android.view.LayoutInflater inflater) {{',
                  '    return inflate(inflater, null, false);', '  }',
                  f'  public static {cls} inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {{',
                  f'    android.view.View root = {inflate}, false);',
                  '    if (attachToParent) parent.addView(root);', '    return bind(root);', '  }']
    lines += [f'  public static {cls} bind(android.view.View rootView) {{',
              f'    return new {cls}(({root_type}) rootView' + ''.join(f', {l}' for _, _, l in unique) + ');', '  }', '}', '']
    path = os.path.join(out_dir, *package.split('.'), cls + '.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines))
    return cls


def bindings(app_package):
    out_dir = os.path.join(TARGET, 'generated-sources', 'binding')
    shutil.rmtree(out_dir, ignore_errors=True)
    os.makedirs(out_dir)
    wanted = set()
    pattern = re.compile(r'\b((?:[a-z_][\w]*\.)*databinding)\.([A-Z]\w*)Binding\b')
    for path in glob.glob(os.path.join(TARGET, 'staged', '**', '*.*'), recursive=True):
        if path.endswith(('.kt', '.java')):
            with open(path, encoding='utf-8', errors='replace') as f:
                wanted.update(pattern.findall(f.read()))
    done = set()
    for package, name in sorted(wanted):
        layout = re.sub(r'(?<!^)(?=[A-Z])', '_', name).lower()
        # A binding written by hand in the sources (its inflater builds it field by field) is kept.
        if any(os.path.exists(os.path.join(ROOT, 'src', 'main', 'java', *package.split('.'), name + 'Binding' + ext))
               for ext in ('.java', '.kt')):
            continue
        if os.path.exists(os.path.join(RES, 'layout', layout + '.xml')):
            write_binding(package, layout, app_package, out_dir, done)


def robolectric_config():
    out = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\nandroid_resource_apk={TARGET}/resources.ap_\n'
                f'android_merged_assets={ASSETS}\n')


def unpack():
    libs = os.path.join(ROOT, 'build', 'android-libs', 'target')
    classes = os.path.join(libs, 'classes')
    for aar in sorted(glob.glob(os.path.join(libs, 'aar-files', '*.aar'))):
        out = os.path.join(libs, 'aar', os.path.basename(aar)[:-4])
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out, [n for n in z.namelist() if n in ('classes.jar', 'AndroidManifest.xml') or n.startswith('res/')])
            if 'classes.jar' in z.namelist():
                with zipfile.ZipFile(io.BytesIO(z.read('classes.jar'))) as jar:
                    jar.extractall(classes, [n for n in jar.namelist() if not n.startswith('META-INF/')
                                             or n.startswith('META-INF/services/')])
                    # Kotlin finds an AAR's top-level functions through its META-INF/*.kotlin_module: keep each,
                    # named for its AAR so that two modules of one name don't overwrite each other
                    for n in jar.namelist():
                        if n.startswith('META-INF/') and n.endswith('.kotlin_module'):
                            os.makedirs(os.path.join(classes, 'META-INF'), exist_ok=True)
                            with open(os.path.join(classes, 'META-INF', os.path.basename(out) + '_' + os.path.basename(n)), 'wb') as f:
                                f.write(jar.read(n))


def main():
    if sys.argv[1:] == ['unpack']:
        return unpack()
    res_dirs, packages = aar_resources()
    app_package = run_aapt(res_dirs, packages)
    swap_attr_type(os.path.join(TARGET, 'generated-sources', 'r'))
    add_lstar(os.path.join(TARGET, 'generated-sources', 'r'))
    bindings(app_package)
    robolectric_config()


if __name__ == '__main__':
    sys.exit(main())
