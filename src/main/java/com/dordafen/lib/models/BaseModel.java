package com.dordafen.lib.models;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
