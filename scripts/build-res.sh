#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res into one aapt run) and
# generates R for the app package, the project's other packages and every AAR package.
# Arguments: the build directory, framework-res.apk.
set -euo pipefail
out="$1"; framework="$2"
root="$(cd "$(dirname "$0")/.." && pwd)"
aars="$out/aars"; gen="$out/generated-sources/r"; classes="$out/classes"
mkdir -p "$aars" "$gen" "$classes" "$out/assets"
app_pkg=com.bratevo.app.yuanqi
own_pkgs="com.bratevo.app.common com.bratevo.app.jmecore com.lanvalio.library"

res_args=(-S "$root/src/main/res")
pkgs=""
for aar in $(tr ':' ' ' < "$out/aars.txt"); do
    name=$(basename "$aar" .aar)
    dir="$aars/$name"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        case "$name" in refresh-*)   # support-library bytecode: point it at androidx
            java -cp "$out/tools/*" "$root/scripts/Jetify.java" "$dir/classes.jar" "$dir/classes-x.jar"
            mv "$dir/classes-x.jar" "$dir/classes.jar" ;;
        esac
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*' >/dev/null 2>&1
        for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$classes" -x 'META-INF/*' >/dev/null 2>&1; done
        if [ -d "$dir/res" ]; then
            # aapt v1 against API-29 framework-res: drop newer qualifiers and fix forms it rejects
            find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
            find "$dir/res" -name '*.xml' -exec sed -i -E \
                -e 's#<attr name="(android:[A-Za-z]+)" format="[a-z|]+"\s*/>#<attr name="\1"/>#g' \
                -e 's#<attr format="[a-z|]+" name="(android:[A-Za-z]+)"\s*/>#<attr name="\1"/>#g' \
                -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
            find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
        fi
        touch "$dir/.done"
    fi
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    if [ -f "$dir/AndroidManifest.xml" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$p" ] && pkgs="$pkgs $p"
    fi
done

# AARs only the tests use (Robolectric's): classes onto the test class path
for aar in $(tr ':' ' ' < "$out/aars-test.txt"); do
    case ":$(cat "$out/aars.txt"):" in *":$aar:"*) continue ;; esac
    mkdir -p "$out/test-classes"
    unzip -q -o -j "$aar" classes.jar -d "$aars/test-$(basename "$aar" .aar)" >/dev/null
    unzip -q -o "$aars/test-$(basename "$aar" .aar)/classes.jar" -d "$out/test-classes" -x 'META-INF/*' >/dev/null 2>&1
done

stamp="$out/aapt.stamp"
cmp -s "$out/aars.txt" "$out/aars.stamp" || rm -f "$stamp"
if [ ! -f "$stamp" ] || [ -n "$(find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" "$root/src/main/assets" -newer "$stamp" 2>/dev/null | head -1)" ]; then
    assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
    rm -rf "$gen"; mkdir -p "$gen"
    aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
        "${res_args[@]}" "${assets[@]}" -J "$gen" -F "$out/resources.ap_"
    app_r="$gen/$(echo $app_pkg | tr . /)/R.java"
    sed -i 's/public static final class/public static class/' "$app_r"
    classes_of=$(grep -oE 'public static class [a-z_]+' "$app_r" | awk '{print $4}')
    for p in $own_pkgs $pkgs; do
        [ "$p" = "$app_pkg" ] && continue
        d="$gen/$(echo "$p" | tr . /)"; mkdir -p "$d"
        {
            echo "/* generated: the app's resources under package $p */"
            echo "package $p;"
            echo "public final class R {"
            for c in $classes_of; do echo "    public static final class $c extends $app_pkg.R.$c {}"; done
            echo "}"
        } > "$d/R.java"
    done
    cp "$out/aars.txt" "$out/aars.stamp"; touch "$stamp"
fi
# Robolectric reads the app's resources, manifest and assets from here
rm -rf "$out/assets"; mkdir -p "$out/assets"
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$out/assets/"
exit 0
