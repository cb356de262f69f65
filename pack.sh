#!/bin/sh
# Packs src/main/res into target/app.apk, each resource at the id that R.java gives it.
set -e
mkdir -p target/res
awk '/class/ { t = $5 } / int / { n = $4; if (t == "style") gsub("_", ".", n); printf "cc.inoriginal.app:%s/%s = 0x%x\n", t, n, $6 }' \
  src/main/java/cc/inoriginal/app/R.java > target/res/ids
aapt2 compile --dir src/main/res -o target/res/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --stable-ids target/res/ids -o target/app.apk target/res/res.zip
# androidx.test:monitor is an AAR: Robolectric's tests need its classes.
unzip -o -q "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar -d target/monitor
