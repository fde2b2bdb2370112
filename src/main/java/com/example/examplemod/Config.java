/*
 * Keeps a whole key-value text in one string, Content, which is loaded from a file, extended with
 * comment lines and entries, searched by key and written back. Entries take the form key= value;
 * or key= {a,b,c}; and lines starting with // are skipped. Every lookup goes through
 * getInternalValues, which scans Content for the key and hands the value text to analisis to
 * split. When the key is found, the returned list ends with the key itself, and existsKey,
 * getValue and getValues rely on that. Reads and appends change the same Content, so call readAll
 * before adding defaults and writeAll after.
 */
package com.example.examplemod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;

public class Config {
    String Content="";

    public void readAll(String path,boolean preSetPath){
        if(preSetPath){
            // With preSetPath the path is taken relative to the working directory from user.dir;
            // otherwise it is used as given.
            path = System.getProperty("user.dir")+"/"+path;
        }
        try {
            // A missing file leaves Content unchanged, so a fresh Config starts from an empty
            // text.
            if(Files.exists (Paths.get(path))) {
                Content = new String(Files.readAllBytes(Paths.get(path)));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void println(String line){
        Content = Content+line+"\n";
    }
    public void printlnComment(String line){
        println("//" + line);
    }
    public void println(String key,String value){
        if(!existsKey(key)) {
            // Writes for example Area= 16; and the space after = is dropped again by analisis as a
            // leading space.
            println(key + "= " + value + ";");
        }else{
            System.err.println("!ya existe esa entrada *"+key);
        }
    }
    public void printsln(String key,String ... value){
        if(!existsKey(key)) {
            // Example: key K with values a and b gives K= {a,b}; and with no values it gives K=
            // {}; which later reads back as no values.
            String copy = key + "= {";
            for (int i = 0; i < value.length; i++) {
                copy = copy + value[i];
                if(i+1<value.length) {
                    copy = copy + ",";
                }
            }
            copy = copy + "};";
            println(copy);
        }else{
            System.err.println("!ya existe esa entrada *"+key);
        }
    }

    public boolean existsKey(String key){
        // The list is non-empty only when the key was found, since the key name is appended to it
        // then.
        if(getInternalValues(key).size()>= 1){
            return true;
        }
        return false;
    }

    public String getValue(String key){
        ArrayList<String> value = getInternalValues(key);
        // A found key always carries its own name as the last entry, so size 1 means no values;
        // for example [16, Area] returns 16.
        if(value.size()<= 1){
            return "";
        }
        return value.get(0);
    }

    public String[] getValues( String key){
        ArrayList<String> values = getInternalValues(key);
        // Drops the trailing key name, leaving only the values.
        values.remove(values.size()-1);
        return values.toArray(new String[0]);
    }
    //Interno para la busqueda de valore
    private ArrayList<String> getInternalValues(String tag){
        ArrayList<String> temp = new ArrayList<>();
        String segment="";
        boolean find = false;
        boolean estadoClave= false;
        int seek=0;
        int nextStart=0;
        // estadoClave flips between reading a key up to = and a value up to and including ;, so
        // segments alternate key, value.
        while(seek<Content.length()) {        
            nextStart=0;
            // Skips "//" lines starting at seek or one past it; the extra character covers the
            // newline left after the previous ";". The next segment is then read as a key again; a
            // last comment with no newline ends the text.
            while(Content.indexOf("//",seek)>=0&&Math.abs(Content.indexOf("//",seek)-seek)<2){
                seek = Content.indexOf("\n",seek)<0?Content.length():Content.indexOf("\n",seek)+1;
                estadoClave=false;
            }

            if(!estadoClave){
                nextStart=Content.indexOf("=",seek);
            }
            if(estadoClave){
                nextStart=Content.indexOf(";",seek)+1;
            }

            if(nextStart<=-1){
                break;
            }
            segment=Content.substring(seek,nextStart);
            if(estadoClave&&find){
                // Drops the leading =, so = 16; becomes " 16;;" for analisis.
                segment=segment.substring(1)+";";
                break;
            }
            // Newlines are stripped before comparing but spaces are not, so the key must be
            // written exactly as given, directly before =.
            if(!estadoClave&&segment.replace("\n","").equals(tag)){
                 find=true;
            }
            // The max with 1 makes seek move forward even when the segment is empty.
            seek =seek+Math.max(1,nextStart-seek);
            estadoClave=!estadoClave;
        }
        if(find){
            temp = this.analisis(segment,temp);
            temp.add(tag);
        }
        return temp;
    }
    private ArrayList<String> analisis(String in,ArrayList<String> out) {
        char[] lista = {'{','}',';',','};
        String temp = "";
        for(int i=0;i<in.length();i++){
            char val = in.charAt(i);
            //espacios antes de valores no se consideran
            if(temp.equals("")&&val==' '){
                // A space before a value is turned into a brace, which is ignored; spaces inside a
                // value are kept.
                val = lista[0];
            }
            if(val==lista[0]||val==lista[1]||val==lista[2]||val==lista[3]){
                // Only , and ; end a value, and only when text was collected, so braces and
                // repeated separators add nothing; for example " {a,b};;" yields a and b.
                if(val==lista[3]&&!temp.equals("")){
                    out.add(temp);
                    temp = "";
                }
                if(val==lista[2]&&!temp.equals("")){
                    out.add(temp);
                    temp = "";
                }
            }else {
                temp=temp+in.charAt(i);
            }
        }
        return out;
    }
    //Escribe contenido en archivo
    public void writeAll(String path,boolean preSetPath){
        if(preSetPath){
            path = System.getProperty("user.dir")+"/"+path;
        }
        try {
            // Only CREATE is passed, so Files.write opens the file for writing and creates it if
            // absent.
            Files.write(Paths.get(path),Content.getBytes(), StandardOpenOption.CREATE);
        }catch (IOException e){
            e.printStackTrace();
        }
    }
}
