/*
 * Collects name and description pairs from gml:Definition elements as a SAX handler, filling a map
 * that lasts across parses until clearDefinitions is called. startElement marks entry into a
 * definition and tracks the current tag. characters appends text to the name or description.
 * endElement stores the pair and resets the per-definition state.
 */
package com.torrerio.realspace.threeddesigner.citygmlconvertor;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class DefinitionHandler extends DefaultHandler {
    private boolean inDefinition = false;
    private String description;
    /**
     * Keyed by trimmed name; a later definition with the same name overwrites the earlier one.
     */
    private HashMap<String, String> definitions = new HashMap<>();
    private String name;
    private String currentElement;

    /**
     * Returns the live map, so callers see later additions and clears.
     */
    Map<String, String> getDefinitions() {
        return definitions;
    }

    void clearDefinitions() {
        definitions.clear();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("gml:Definition".equals(qName)) inDefinition = true;
        currentElement = qName;
    }

    @Override
    public void characters(char ch[], int start, int length) {
        if (inDefinition) {

            String value = new String(ch, start, length);
            if (!value.isEmpty()) {
                if ("gml:description".equals(currentElement)) {
                    // SAX may deliver one text node in several chunks, so the pieces are joined
                    // rather than replaced.
                    description = description == null ? value : description + value;
                } else if ("gml:name".equals(currentElement)) {
                    name = name == null ? value : name + value;
                }
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // Clearing here means text that follows a nested closing tag inside the definition is not
        // attributed to any element.
        currentElement = null;
        if ("gml:Definition".equals(qName)) {
            if (name != null && !name.trim().isEmpty()) {
                String desc = description == null ? null : description.trim();
                // For example, name " Roof " with description "\n" is stored as "Roof" mapped to
                // null, since a blank description becomes null.
                definitions.put(name.trim(), desc == null || desc.isEmpty() ? null : desc);
            }
            name = null;
            description = null;
            currentElement = null;
            inDefinition = false;
        }
    }
}
