/*
 * Holds one message parsed from a JSON object. Each text field is copied only when its key is
 * present and non-null, so missing keys leave that field null, and the image size string is split
 * into width and height. The class is Serializable and marked @Keep, so it can be passed or stored
 * as a whole.
 */
package com.galteno.cantossabias.entities;

import androidx.annotation.Keep;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class Mensagem implements Serializable {

    public int id;
    public String mensagem;
    public String titulo;

    public String nomeImagem;

    public String strLink;
    public String dataHora;
    public String tipoIntent;
    public String textoLink;

    public int imageWidth;
    public int imageHeight;

    public String isTip;

    /**
     * Values that tipoIntent is compared against.
     */
    public static final String TIPO_INTENT_HTTP = "http";
    public static final String TIPO_INTENT_GOOGLE_PLAY = "google_play";
    public static final String TIPO_INTENT_DIALOG = "dialog";

    /**
     * Starts as "N" for every message, including parsed ones, because the JSON constructor never
     * sets it.
     */
    public String lida = "N";

    public byte[] imageBytes;

    /**
     * id and imageBytes are never read from JSON here and keep their defaults. A non-string value
     * under a key is still taken through getString, which turns it into text.
     */
    public Mensagem(JSONObject jsonMsg) throws JSONException {
        if(!jsonMsg.isNull("titulo")){
            this.titulo = jsonMsg.getString("titulo");
        }

        if(!jsonMsg.isNull("mensagem")){
            this.mensagem = jsonMsg.getString("mensagem");
        }

        if(!jsonMsg.isNull("nomeImagem")){
            this.nomeImagem = jsonMsg.getString("nomeImagem");
        }

        if(!jsonMsg.isNull("strLink")){
            this.strLink = jsonMsg.getString("strLink");
        }


        if(!jsonMsg.isNull("dataHora")){
            this.dataHora = jsonMsg.getString("dataHora");
        }


        if(!jsonMsg.isNull("textoLink")){
            this.textoLink = jsonMsg.getString("textoLink");
        }

        if(!jsonMsg.isNull("tipoIntent")){
            this.tipoIntent = jsonMsg.getString("tipoIntent");
        }

        if(!jsonMsg.isNull("imageSize")){
            this.setImageSize(jsonMsg.getString("imageSize"));
        }

        if(!jsonMsg.isNull("isTip")){
            this.isTip = jsonMsg.getString("isTip");
        }

    }

    public Mensagem() {


    }

    /**
     * Expects "width,height": for example, "640,480" gives imageWidth 640 and imageHeight 480. A
     * value with no comma throws ArrayIndexOutOfBoundsException and a non-numeric part throws
     * NumberFormatException, and both escape the JSON constructor.
     */
    public void setImageSize(String strImageSize) {
        String[] arr = strImageSize.split(",");
        this.imageWidth = Integer.parseInt(arr[0]);
        this.imageHeight = Integer.parseInt(arr[1]);
    }



}
