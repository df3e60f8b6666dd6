#!/usr/bin/env bash
# Starts the app: the stand-in backend, then the app's Application and MainActivity under Robolectric; prints the
# text on the main screen and writes target/main-screen.png.
set -euo pipefail
cd "$(dirname "$0")"
exec ./test.sh -Dtest="StartTest#launchShowsMainScreenWithFriends"
