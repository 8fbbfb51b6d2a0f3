#!/usr/bin/env bash
# One command from a clean checkout: installs the Debian tools if missing, then builds and tests.
# Maven arguments pass on: ./run-tests.sh -Dtest=AppStart starts the app (README).
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res unzip
fi
JAVA_HOME=$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -1)   # Robolectric on SDK 35 needs Java 21+
export JAVA_HOME
exec mvn -B test "$@"
