<%@ include file="/gresource/platform/common/head.jsp" %>
<form class="gquery">名称 <input name="name"> 别名 <input name="alias"> <button>查询</button></form>
<form action="edit" style="display:inline"><g:button type="submit" alias="indentityAdd">添加</g:button></form>
<form onsubmit="gDel('del','ids');return false" style="display:inline"><g:button type="submit" alias="indentityDel">删除</g:button></form>
<table class="glist" data-url="getList" data-key="id" data-cols="name:名称,alias:别名,rule:规则,noLength:流水号长度,initValue:初始值" data-ops="get:详情,edit:编辑"></table>
</body></html>
