// Stand-in for the EJS library's video-capture tool: there is no video capture here.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
