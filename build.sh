#!/bin/sh
# Links the resources at R.java's ids, then runs the tests with androidx.test:monitor's classes.
set -e
mkdir -p target/test-classes
awk '/class [a-z]/{t=$5} / int /{n=$5; if(t=="style")gsub(/_/,".",n); printf "com.prirenia.app:%s/%s = 0x%x\n",t,n,$7}' src/main/java/com/prirenia/app/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.apk target/res.zip
mvn -B -q dependency:copy -Dartifact=androidx.test:monitor:1.8.0:aar -DoutputDirectory=target
(cd target/test-classes && jar xf ../monitor-1.8.0.aar classes.jar && jar xf classes.jar)
mvn -B test "$@"
