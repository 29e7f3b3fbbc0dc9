/*
 * Reads the XML into an id-to-name map and closes it, then numbers the non-blank lines of the
 * order file and stores each one as an Item. Both streams are always closed.
 */
package com.project.logic;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Fills Items: line N of the order file is the id of item N, the XML gives each id's name
 * as <item id="..." name="..."/>.
 */
public class XMLLoader {
    public static void loadData(InputStream order, InputStream xml) throws IOException {
        Map<String, String> names = new HashMap<String, String>();
        try{
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(xml, "UTF-8");
            for(int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()){
                if(e == XmlPullParser.START_TAG && parser.getName().equals("item")){
                    // A repeated id keeps the last name. A missing attribute yields null.
                    names.put(parser.getAttributeValue(null, "id"), parser.getAttributeValue(null, "name"));
                }
            }
        }catch(XmlPullParserException e){
            // Parse errors are wrapped, so callers handle only IOException.
            throw new IOException(e);
        }finally{
            xml.close();
        }

        // Clears only after the XML has parsed, so a bad XML leaves the earlier items in place.
        Items.singleton().clear();
        BufferedReader reader = new BufferedReader(new InputStreamReader(order, "UTF-8"));
        try{
            int n = 0;
            String line;
            while((line = reader.readLine()) != null){
                line = line.trim();
                // Blank lines take no number: lines "a", "", "b" give 1→a and 2→b. An id missing
                // from the XML gets a null name.
                if(line.length() > 0){
                    n++;
                    Items.singleton().put(n, new Item(line, names.get(line)));
                }
            }
        }finally{
            reader.close();
        }
    }
}
