#!/usr/bin/env bash
# Makes the TLS files for the backend stand-in (the app's backend cannot be had here): a self-signed server key
# (server.p12), a trust store holding its certificate (truststore.p12) and a hosts file pointing the app's hosts at
# 127.0.0.1 (for -Djdk.net.hosts.file). Usage: make-tls.sh [out-dir, default target/stub-tls]. Skips existing files.
set -euo pipefail
out="${1:-target/stub-tls}"
hosts=(api.example rewards-api.example app-backend.example backend.example app-host.example app.example dalvelio.com app.policyhost.example)
pass=changeit
mkdir -p "$out"
if [[ -f "$out/server.p12" && -f "$out/truststore.p12" && -f "$out/hosts" ]]; then exit 0; fi
rm -f "$out/server.p12" "$out/truststore.p12" "$out/server.crt" "$out/hosts"
san="dns:localhost"
for h in "${hosts[@]}"; do san="$san,dns:$h"; done
san="$san,ip:127.0.0.1"
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
  -ext "SAN=$san" -ext EKU=serverAuth -keystore "$out/server.p12" -storetype PKCS12 -storepass "$pass" -keypass "$pass" >/dev/null 2>&1
keytool -exportcert -alias server -keystore "$out/server.p12" -storetype PKCS12 -storepass "$pass" -rfc -file "$out/server.crt" >/dev/null 2>&1
keytool -importcert -noprompt -alias backend-stand-in -file "$out/server.crt" -keystore "$out/truststore.p12" -storetype PKCS12 \
  -storepass "$pass" >/dev/null 2>&1
{ echo "127.0.0.1 localhost"; for h in "${hosts[@]}"; do echo "127.0.0.1 $h"; done; } > "$out/hosts"
