#!/usr/bin/env bash
# Makes R (and the resources APK) again after a change in src/main/res, as the build's aapt step does,
# into a temporary directory that then replaces build/app/target/aapt; holds /tmp/hbyw-r.lock so that
# check-all.sh (which takes the same lock shared) never reads a half-written R. Run from the root.
set -euo pipefail
tmp=$(mktemp -d -p build/app/target aapt.new.XXXX)
SKIP_R_PACKAGES=androidx.cardview:androidx.lifecycle.viewmodel.savedstate:com.obrarex.roundimageview \
EXTRA_R_PACKAGES=com.app.sdk bash build/tools/aapt-package.sh src/main/AndroidManifest.xml src/main/res \
  src/main/assets build/app/target/aar-files "$tmp" "$(mktemp -d)" com.ixdezo.hbywmapp
exec 9>/tmp/hbyw-r.lock; flock 9
rm -rf build/app/target/aapt.old; [ ! -e build/app/target/aapt ] || mv build/app/target/aapt build/app/target/aapt.old
mv "$tmp" build/app/target/aapt
rm -rf build/app/target/aapt.old
