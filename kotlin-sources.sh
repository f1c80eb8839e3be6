# Gathers the Kotlin sources for kotlin-maven-plugin: copies each .kt file of src/main/java to
# <build dir>/kotlin-sources (the project's sourceDirectory), except those that the given pom's compiler
# <excludes> leave out, so a .kt file stays out of the build the same way a .java file does. Clears the
# Kotlin output of an earlier build, so no class of a file now left out is copied on.
set -e
t=${1:-target}; pom=${2:-pom.xml}
rm -rf $t/kotlin-sources $t/kotlin-classes; mkdir -p $t/kotlin-sources
set -f
ex=$(grep -o '<exclude>[^<]*</exclude>' "$pom" | sed 's#</\?exclude>##g')
for f in $(cd src/main/java && find . -name '*.kt' | sed 's#^\./##'); do
  skip=
  for p in $ex; do [[ $f == $p ]] && skip=1 && break; done
  if [ -z "$skip" ]; then mkdir -p $t/kotlin-sources/$(dirname $f); cp src/main/java/$f $t/kotlin-sources/$f; fi
done
