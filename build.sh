# Builds the app, links its resources at R.java's ids, and runs the tests.
set -e
mvn -q test-compile
awk '/final class/ { t = $5 } /static int/ { sub(";", "", $6); printf "com.sellerex.books24154:%s/%s = 0x%x\n", t, $4, $6 }' src/main/java/com/sellerex/books24154/R.java > target/ids
m=~/.m2/repository
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.apk target/res.zip
cd target/test-classes
jar xf $m/androidx/test/monitor/*/monitor-*.aar classes.jar
jar xf classes.jar
cd ../..
mvn test
