#!/usr/bin/env bash
# Runs in generate-sources: unpacks the AARs' classes for javac and surefire, has Debian's aapt
# write R.java and the resource apk that Robolectric reads, and makes the stand-in servers'
# certificate and the trust store the tests use.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar/x
res_args=()
packages=()
for aar in $t/aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/x/$name
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # Test-only AARs (such as androidx.test:monitor) go to the test classes.
    out=$t/test-classes
    if [ -f "$t/aar/main/$name.aar" ]; then
        out=$t/classes
        [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d "$out"
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A stubs/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_

# The football stand-in serves https for the hosts in stubs/hosts with this certificate.
if [ ! -f $t/truststore.p12 ]; then
    keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub \
        -ext SAN=dns:api.dongqiudi.com,dns:goal.sports.163.com,dns:localhost,ip:127.0.0.1 \
        -keystore $t/server.p12 -storetype PKCS12 -storepass changeit -keypass changeit
    keytool -exportcert -alias stub -keystore $t/server.p12 -storepass changeit -file $t/server.crt
    keytool -importcert -noprompt -alias stub -file $t/server.crt -keystore $t/truststore.p12 \
        -storetype PKCS12 -storepass changeit
fi
