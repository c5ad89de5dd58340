<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorvotor.com/faces/dropdown" prefix="dd" %>
<f:view>
<html>
<head><title>DropDown (JSP)</title></head>
<body>
<h:form id="form1">
  <dd:dropDown id="fruits" dataSource="#{dropDownBean.fruits}" textField="name" valueField="code"
      required="true" validator="#{dropDownBean.validateFruit}" dropDownContainerHeight="#{'120px'}"
      dataBoundListener="#{dropDownBean.dataBound}" selectionChangedListener="#{dropDownBean.selectionChanged}"
      valueChangedListener="#{dropDownBean.valueChanged}" itemsRequestedListener="#{dropDownBean.itemsRequested}"
      itemAddedListener="#{dropDownBean.itemAdded}" itemInsertedListener="#{dropDownBean.itemInserted}"
      itemRemovedListener="#{dropDownBean.itemRemoved}">
    <dd:header><h:outputText value="Pick a fruit"/></dd:header>
    <dd:footer><h:outputText value="End of fruits"/></dd:footer>
    <dd:clientEvents selectedIndexChanged="onSelect" focus="#{dropDownBean.focusHandler}"/>
    <dd:autoPostBackFlags selectionIndexChanged="true" valueChanged="true"/>
  </dd:dropDown>
  <dd:dropDown id="paged" dataSource="#{dropDownBean.fruits}" textField="name" valueField="code"
      enablePaging="true" pageSize="2" style="width:250px;">
    <dd:itemTemplate><h:outputText value="#{LIST_ITEM.name} (#{LIST_ITEM.code})"/></dd:itemTemplate>
  </dd:dropDown>
  <h:commandButton id="submit" value="Submit"/>
</h:form>
<h:messages id="messages"/>
<pre id="log"><h:outputText value="#{dropDownBean.log}"/></pre>
</body>
</html>
</f:view>
